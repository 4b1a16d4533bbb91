/*
 * Handles the response listing the user's referral codes on the invite screen. A non-empty list
 * puts its first code into codeText. An empty list starts a CreateReferralCodeFlow whose success
 * goes to CreateReferralCodeTextUpdater and whose error goes to CreateReferralCodeFailureHandler,
 * collected in the fragment's lifecycle scope. Null data does nothing. invoke creates a fresh
 * instance carrying the response in L$0 and runs the body at once.
 */
package app.paywall.dialog;

import android.widget.TextView;

import api.response.BaseRemoteResponse;

import app.data.models.ReferralCode;
import app.network.flows.CreateReferralCodeFlow;
import app.network.flows.NetworkRepository;
import app.ui.FlowExKt;
import androidx.lifecycle.LifecycleOwnerKt;
import app.viewmodel.ViewModelExKt;

import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment;
import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment$requestReferralCodeUserCreated$1",
   f = "InviteFriendFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReferralCodeListHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // Response for this run, set by create and read as a BaseRemoteResponse.
   public Object L$0;
   // Invite fragment whose view model, binding and lifecycle scope the body uses.
   public final InviteFriendFragment this$0;

   public ReferralCodeListHandler(InviteFriendFragment fragment, Continuation<? super ReferralCodeListHandler> completion) {
      super(2, (Continuation) completion);
      this.this$0 = fragment;
   }

   // Constructor without a completion; the SuspendLambda base receives null.
   public ReferralCodeListHandler(InviteFriendFragment fragment) {
      this(fragment, null);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      BaseRemoteResponse response = (BaseRemoteResponse)this.L$0;
      List codeList = response.getData();
      // Null data leaves the code text unchanged and starts no request.
      if (codeList != null) {
         InviteFriendFragment fragment = this.this$0;
         if (codeList.isEmpty()) {
            // No code yet for this user: create one and show it when the request succeeds.
            InviteFriendViewModel viewModel = fragment.getViewModel();
            NetworkRepository repository = viewModel.getNetworkRepository();
            CreateReferralCodeFlow createFlow = new CreateReferralCodeFlow(repository);
            // The create request is wrapped by bindLoading and bindError with the view model, then
            // handed its handlers; it is cancelled when the fragment's lifecycle is destroyed.
            FlowKt.launchIn(FlowExKt.onError(FlowExKt.onSuccess(ViewModelExKt.bindError(ViewModelExKt.bindLoading(createFlow, viewModel), viewModel), new CreateReferralCodeTextUpdater(fragment, null)), null,
                    new CreateReferralCodeFailureHandler(fragment, null), 1), LifecycleOwnerKt.getLifecycleScope(fragment));
         } else {
            TextView codeView = fragment.getBinding().codeText;
            // The list is non-empty here, so only a null first element yields a null code, which
            // setText shows as empty.
            ReferralCode firstCode = (ReferralCode)CollectionsKt.firstOrNull(codeList);
            String code;
            if (firstCode != null) {
               code = firstCode.getCode();
            } else {
               code = null;
            }

            codeView.setText(code);
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // A new instance per response keeps L$0 separate across emissions.
      ReferralCodeListHandler handler = new ReferralCodeListHandler(this.this$0, (Continuation)completion);
      handler.L$0 = value;
      return (Continuation<Unit>)(Continuation)handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The cast makes an argument that is not a BaseRemoteResponse throw ClassCastException
      // before the body runs.
      return ((ReferralCodeListHandler)(Object)this.create((BaseRemoteResponse)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
