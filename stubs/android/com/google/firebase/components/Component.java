// Stand-in for Firebase's Component (firebase-components): a component a registrar declares.
package com.google.firebase.components;

public final class Component<T> {
    private Component() {
    }
}
