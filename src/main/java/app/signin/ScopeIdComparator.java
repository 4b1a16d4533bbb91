/*
 * Orders Scope objects by comparing their x values with compareTo, the same ordering as
 * ScopeComparator, with one shared instance kept in INSTANCE.
 */
package app.signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeIdComparator implements Comparator {
   /**
    * The comparator holds no state, so this one instance can be reused for any number of sorts.
    */
   public static final ScopeIdComparator INSTANCE = new ScopeIdComparator();

   @Override
   public final int compare(Object first, Object second) {
      Scope scope = (Scope)first;
      Scope otherScope = (Scope)second;
      Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
      return scope.x.compareTo(otherScope.x);
   }
}
