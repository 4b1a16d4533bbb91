/*
 * Runs on the splash screen as a two-argument Kotlin callback. It copies two readiness flags into
 * the shared paywall flags and settings holders, and a saved referral code forces the settings
 * flag to true. It then starts a consent information update. That request uses debug settings that
 * set the EEA debug geography and list hashed test device ids, and its success and failure
 * listeners share one RemoteConfigFetchAction.
 */
package app.splash;

import com.valmetor.mydmv.android.ui.paywall.PaywallFlags;
import com.valmetor.mydmv.android.ui.paywall.PaywallSettings;
import com.valmetor.mydmv.android.ui.splash.SplashActivity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class SplashInitAction extends Lambda implements Function2 {
   public final SplashActivity activity;

   public SplashInitAction(SplashActivity activity) {
      // An arity of 2 tells the Kotlin Lambda base class that invoke takes two arguments.
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object firstValue, Object secondValue) {
      // Both arguments must be non-null Booleans, or the cast or the unboxing throws.
      boolean flagsReady = (Boolean)firstValue;
      boolean settingsReady = (Boolean)secondValue;
      PaywallFlags flags = PaywallFlags.holder.get();
      // A holder may be empty, so each ready flag is set only when an instance exists.
      if (flags != null) {
         flags.ready = flagsReady;
      }

      String referralCode = this.activity.getLocalRepository().prefs.getString("KEY_REFERRAL_CODE", "");
      // A missing key returns the empty default, which counts as no code; for example "ABC" has
      // length 3 and counts, but "" does not.
      boolean hasReferralCode = referralCode != null && referralCode.length() > 0;

      PaywallSettings settings = PaywallSettings.holder.get();
      // With a referral code, settings.ready becomes true even if settingsReady is false; without
      // one, it copies settingsReady.
      if (hasReferralCode) {
         if (settings != null) {
            settings.ready = true;
         }
      } else if (settings != null) {
         settings.ready = settingsReady;
      }

      SplashActivity activity = this.activity;
      RemoteConfigFetchAction fetchAction = new RemoteConfigFetchAction(activity);
      ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(activity);
      // The consent SDK applies a debug geography only on the test devices whose hashed ids are
      // added below.
      debugBuilder.setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA);
      debugBuilder.addTestDeviceHashedId("B63A0A845D2EDC80197F29281218E112");
      debugBuilder.addTestDeviceHashedId("8D75CEDAC01C1D73C3D7619D39FE0F02");
      debugBuilder.addTestDeviceHashedId("5E68C5269B3E2F780E9D188F071F42B8");
      debugBuilder.addTestDeviceHashedId("4DD80412788FD519E3ECE541517A274D");
      debugBuilder.addTestDeviceHashedId("3846B8A0248F53A0B6BB43E4042A1003");
      debugBuilder.addTestDeviceHashedId("30B4AEEB48560B41AA4BCC55A827D426");
      debugBuilder.addTestDeviceHashedId("4DD80412788FD519E3ECE541517A274D");
      debugBuilder.addTestDeviceHashedId("AF8003BA9B7B2A3265AF2CC5C4AB2796");
      debugBuilder.addTestDeviceHashedId("41264A08298FFEFD1AF54B5C66BE2CDC");
      debugBuilder.addTestDeviceHashedId("645ED298E448CBA496B40D99930F35ED");
      debugBuilder.addTestDeviceHashedId("CFFE8BFA80FA8B3018F94D967A526026");
      ConsentDebugSettings debugSettings = debugBuilder.build();
      ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
      parametersBuilder.setConsentDebugSettings(debugSettings);
      ConsentRequestParameters parameters = parametersBuilder.build();
      ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
      // On success ConsentFormLoader receives the consent information, and on failure
      // ConsentDeniedCallback runs; both are given the same fetchAction.
      ConsentFormLoader successListener = new ConsentFormLoader(activity, consentInformation, fetchAction);
      ConsentDeniedCallback failureListener = new ConsentDeniedCallback(fetchAction);
      // The request runs in the background; this method does not wait for it.
      consentInformation.requestConsentInfoUpdate(activity, parameters, successListener, failureListener);
      return Unit.INSTANCE;
   }
}
