/*
 * Starts email sign-in. When an analytics tracker is set, it logs a signup attempt for the email
 * provider. It then reads the email field and sends an OtpRequest through the view model's login
 * flow. Success goes to RequestOtpCoroutine together with the same email string, and errors go to
 * RequestOtpErrorContinuation. The flow is collected in the fragment's lifecycle scope.
 */
package app.settings.auth;

import com.valmetor.mydmv.android.ui.settings.auth.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.analytics.AnalyticsTracker;
import app.analytics.AuthProvider;
import app.ui.FlowExKt;
import androidx.lifecycle.LifecycleOwnerKt;

import data.network.request.OtpRequest;

import kotlinx.coroutines.flow.FlowKt;

public final class EmailLoginAction extends Lambda implements Function0 {
	public final LoginFragment fragment;

	public EmailLoginAction(LoginFragment loginFragment) {
		super(0);
		this.fragment = loginFragment;
	}

	@Override
	public final Object invoke() {
		LoginFragment fragment = this.fragment;
		AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
		// The tracker may be null, and in that case the request is still sent, just without
		// logging.
		if (analyticsTracker != null) {
			analyticsTracker.logAccountSignup(AuthProvider.EMAIL.getValue());
		}
		// String.valueOf never returns null: a null text becomes the four-character string "null",
		// and empty input becomes "".
		String email = String.valueOf(fragment.getBinding().edtMail.getText());
		FlowKt.launchIn(FlowExKt.onError(FlowExKt.onSuccess(fragment.getAuthViewModel().login(new OtpRequest(email)), new RequestOtpCoroutine(fragment, email)), null, new RequestOtpErrorContinuation(null), 1), LifecycleOwnerKt.getLifecycleScope(fragment));
		return Unit.INSTANCE;
	}
}
