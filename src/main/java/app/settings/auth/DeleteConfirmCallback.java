/*
 * Acts on the answer from a delete-account confirmation. False returns Unit straight away. True
 * builds a DeleteAccountFlow over the view model's network repository and binds the flow's loading
 * and error state to the view model. It then attaches DeleteAccountContinuation for success and
 * DeleteAccountErrorContinuation for errors, and launches collection in the fragment's lifecycle
 * scope.
 */
package app.settings.auth;

import com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment;
import com.valmetor.mydmv.android.ui.settings.auth.AuthViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.network.flows.DeleteAccountFlow;
import app.network.flows.NetworkRepository;
import app.ui.FlowExKt;
import app.viewmodel.ViewModelExKt;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.flow.FlowKt;

public final class DeleteConfirmCallback extends Lambda implements Function1 {
	public final AccountInfoFragment fragment;

	public DeleteConfirmCallback(AccountInfoFragment accountInfoFragment) {
		super(1);
		this.fragment = accountInfoFragment;
	}

	@Override
	public final Object invoke(Object obj) {
		// The argument is cast to Boolean and unboxed, so anything other than a non-null Boolean
		// throws here.
		if (!((Boolean) obj).booleanValue()) {
			return Unit.INSTANCE;
		}
		AuthViewModel authViewModel = this.fragment.getAuthViewModel();
		NetworkRepository networkRepository = authViewModel.getNetworkRepository();
		// This fails right away with NullPointerException if the view model has no network
		// repository, before any flow is built.
		Objects.requireNonNull(networkRepository);
		// Loading and error binding wrap the raw request first, and the success and error handlers
		// are added on top. Tying collection to the lifecycle scope ends it when that scope is
		// cancelled.
		FlowKt.launchIn(FlowExKt.onError(FlowExKt.onSuccess(ViewModelExKt.bindError(ViewModelExKt.bindLoading(new DeleteAccountFlow(networkRepository), authViewModel), authViewModel), new DeleteAccountContinuation(this.fragment, null)), null, new DeleteAccountErrorContinuation(null), 1), LifecycleOwnerKt.getLifecycleScope(this.fragment));
		return Unit.INSTANCE;
	}
}
