/*
 * Rebuilds a SignInAccount from a safe-parcel stream: it reads the object header to learn where
 * the object ends, reads fields one by one up to that point, keeps fields 4, 7 and 8, skips all
 * others, and checks the final position before building the result.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;

import safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // If their fields are absent, email and user id stay empty strings and the account stays
      // null.
      String email = "";
      GoogleSignInAccount account = null;
      String userId = "";

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps only the low 16 bits of the header, which serve as the field id.
         char fieldId = (char)header;
         if (fieldId != 4) {
            if (fieldId != 7) {
               if (fieldId != 8) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  userId = SafeParcelReader.createString(parcel, header);
               }
            } else {
               account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            }
         } else {
            email = SafeParcelReader.createString(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SignInAccount(email, account, userId);
   }

   @Override
   public final Object[] newArray(int size) {
      return new SignInAccount[size];
   }
}
