// Stand-in for Firebase's component registry interface (firebase-components).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
