/*
 * Pairs a Google sign-in account with the Status of the attempt; getStatus meets the Result
 * interface by returning that stored status.
 */
package app.signin;

import androidx.annotation.NonNull;

import api.Result;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResult implements Result {
   public final GoogleSignInAccount account;
   public final Status status;

   public SignInResult(GoogleSignInAccount account, @NonNull Status status) {
      this.account = account;
      this.status = status;
   }

   @Override
   @NonNull
   public final Status getStatus() {
      return this.status;
   }
}
