/*
 * Orders Scope objects by comparing their x values with compareTo; arguments that are not Scope
 * objects throw ClassCastException.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Scope scope = (Scope)first;
      Scope otherScope = (Scope)second;
      return scope.x.compareTo(otherScope.x);
   }
}
