/*
 * Handles a successful referral-code check in the redeem dialog by logging an analytics event and
 * then starting the request that accepts the code. invoke builds a fresh instance holding the
 * ReferralCodeResult in L$0 and runs invokeSuspend, which finishes without suspending. The accept
 * request is an AcceptReferralCodeFlow wrapped with the dialog's view model by bindLoading and
 * bindError. It sends success to RedeemCheckSuccessHandler and errors to
 * RedeemCheckFailureHandler, and is collected in the dialog's lifecycle scope.
 */
package app.paywall.dialog;

import androidx.fragment.app.Fragment;

import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment;
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendViewModel;

import api.response.ReferralCodeResult;

import app.data.models.ReferralCode;
import app.network.flows.AcceptReferralCodeFlow;
import app.network.flows.NetworkRepository;
import app.ui.FlowExKt;
import app.ui.paywall.PaywallBaseFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.viewmodel.ViewModelExKt;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

import app.analytics.AnalyticsTracker;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.paywall.redeem.RedeemDialogFragment$requestCheckReferralCode$1$1",
   f = "RedeemDialogFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CheckReferralCodeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   // Value for this run, set by create before invokeSuspend reads it as a ReferralCodeResult.
   public Object L$0;
   // Dialog that owns this lambda; create reuses it for each new instance, and both result
   // handlers receive it.
   public final RedeemDialogFragment this$0;

   public CheckReferralCodeCoroutine(RedeemDialogFragment fragment, Continuation<? super CheckReferralCodeCoroutine> completion) {
      super(2, (Continuation) completion);
      this.this$0 = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result is a failure; invoke passes Unit, so the body then runs
      // normally.
      ResultKt.throwOnFailure(result);
      ReferralCodeResult code = (ReferralCodeResult)this.L$0;
      Fragment parent = this.this$0.getParentFragment();
      PaywallBaseFragment inviteFriendFragment;
      // The event is logged only when the parent is an InviteFriendFragment with a non-null
      // tracker; any other parent, or none, skips logging, but the accept request still starts.
      if (parent instanceof InviteFriendFragment) {
         inviteFriendFragment = (InviteFriendFragment)parent;
      } else {
         inviteFriendFragment = null;
      }

      if (inviteFriendFragment != null) {
         AnalyticsTracker tracker = inviteFriendFragment.analyticsTracker;
         if (tracker != null) {
            tracker.logEvent("fba_referral_complete");
         }
      }

      RedeemDialogFragment fragment = this.this$0;
      InviteFriendViewModel viewModel = fragment.getViewModel();
      ReferralCode data = code.getData();
      // A result with no data yields a null code, which is still passed to AcceptReferralCodeFlow.
      String referralCode = data != null ? data.getCode() : null;
      NetworkRepository repository = viewModel.getNetworkRepository();
      AcceptReferralCodeFlow acceptFlow = new AcceptReferralCodeFlow(repository, referralCode);
      // Collection runs in the dialog's lifecycle scope, so it is cancelled when that lifecycle is
      // destroyed.
      FlowKt.launchIn(FlowExKt.onError(FlowExKt.onSuccess(ViewModelExKt.bindError(ViewModelExKt.bindLoading(acceptFlow, viewModel), viewModel), new RedeemCheckSuccessHandler(fragment, null)), null,
              new RedeemCheckFailureHandler(fragment, null), 1), LifecycleOwnerKt.getLifecycleScope(fragment));

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // Each call gets its own instance bound to the same dialog, so values from separate
      // emissions never share one L$0.
      CheckReferralCodeCoroutine coroutine = new CheckReferralCodeCoroutine(this.this$0, (Continuation)completion);
      coroutine.L$0 = value;
      return (Continuation<Unit>)(Continuation)coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Runs the body at once; the cast means an argument that is not a ReferralCodeResult throws
      // ClassCastException before the body starts.
      return ((CheckReferralCodeCoroutine)(Object)this.create((ReferralCodeResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
