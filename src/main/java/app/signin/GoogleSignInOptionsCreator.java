package app.signin;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.SafeParcelReader;

import signinext.OptionsExtension;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      ArrayList extensions = null;
      int versionCode = 0;
      boolean idTokenRequested = false;
      boolean serverAuthCodeRequested = false;
      boolean forceCodeForRefreshToken = false;
      ArrayList scopes = null;
      Account account = null;
      String serverClientId = null;
      String hostedDomain = null;
      String logSessionId = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch ((char)header) {
            case '\u0001':
               versionCode = SafeParcelReader.readInt(parcel, header);
               break;
            case '\u0002':
               scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
               break;
            case '\u0003':
               account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
               break;
            case '\u0004':
               idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
               break;
            case '\u0005':
               serverAuthCodeRequested = SafeParcelReader.readBoolean(parcel, header);
               break;
            case '\u0006':
               forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
               break;
            case '\u0007':
               serverClientId = SafeParcelReader.createString(parcel, header);
               break;
            case '\b':
               hostedDomain = SafeParcelReader.createString(parcel, header);
               break;
            case '\t':
               extensions = SafeParcelReader.createTypedList(parcel, header, OptionsExtension.CREATOR);
               break;
            case '\n':
               logSessionId = SafeParcelReader.createString(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.L(extensions), logSessionId);
   }

   @Override
   public final Object[] newArray(int size) {
      return new GoogleSignInOptions[size];
   }
}
