/*
 * Success callback for Google sign-in. Given a BaseLoginResponse, it logs an analytics event,
 * emits true on the shared account status, stores access and refresh tokens in the fragment's
 * AuthViewModel, and closes the host activity with RESULT_OK. invoke places the response on a new
 * instance from create and runs invokeSuspend directly, so the whole sequence completes in one
 * call without suspending.
 */
package app.settings.auth;

import android.app.Activity;

import app.analytics.AnalyticsTracker;
import app.analytics.AuthProvider;

import com.valmetor.mydmv.android.ui.settings.auth.AuthViewModel;
import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment;

import api.response.BaseLoginResponse;
import api.response.LoginResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.settings.auth.LoginFragment$requestLoginWithGoogle$1",
   f = "LoginFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoginGoogleSignInHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set by create on the copy that actually runs. It stays null on the instance built by the
   // one-argument constructor.
   public Object response;
   @NotNull
   public final LoginFragment fragment;

   public LoginGoogleSignInHandler(LoginFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   public LoginGoogleSignInHandler(LoginFragment fragment) {
      this(fragment, null);
   }

   @NotNull
   public final Continuation create(@Nullable Object response, @NotNull Continuation completion) {
      LoginGoogleSignInHandler handler = new LoginGoogleSignInHandler(this.fragment, completion);
      handler.response = response;
      return (Continuation)handler;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object value) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(value);
      BaseLoginResponse response = (BaseLoginResponse)this.response;
      AnalyticsTracker tracker = this.fragment.analyticsTracker;
      // A null tracker just skips the event; the status emit, token storage and finishing still
      // run.
      if (tracker != null) {
         tracker.logAccountSignupSuccess(AuthProvider.GOOGLE.getValue());
      }

      AccountStatusLiveData.Companion.getInstance().emitTrue();
      LoginFragment fragment = this.fragment;
      LoginFragment.Companion companion = LoginFragment.Companion;
      AuthViewModel authViewModel = fragment.getAuthViewModel();
      // If the response has no data or a null access token, an empty string is stored rather than
      // null.
      LoginResponse data = (LoginResponse)response.getData();
      String refreshToken = "";
      String accessToken;
      if (data == null || (accessToken = data.getAccessToken()) == null) {
         accessToken = "";
      }

      authViewModel.setAccessToken(accessToken);
      AuthViewModel refreshViewModel = this.fragment.getAuthViewModel();
      LoginResponse refreshData = (LoginResponse)response.getData();
      // refreshToken starts empty and is replaced only when both data and its refresh token are
      // non-null.
      if (refreshData != null) {
         String token = refreshData.getRefreshToken();
         if (token != null) {
            refreshToken = token;
         }
      }

      refreshViewModel.setRefreshToken(refreshToken);
      Activity activity = this.fragment.getActivity();
      if (activity != null) {
         // -1 is Activity.RESULT_OK, so whoever started this activity for a result sees success.
         activity.setResult(-1);
      }

      // The activity is fetched again rather than reused. Each step is skipped on its own if the
      // fragment has no activity.
      activity = this.fragment.getActivity();
      if (activity != null) {
         activity.finish();
      }

      return Unit.INSTANCE;
   }

   public final Object invoke(Object response, Object completion) {
      return ((LoginGoogleSignInHandler)this.create((BaseLoginResponse)response, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
