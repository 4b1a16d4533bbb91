/*
 * Shows a newly created referral code on the invite screen. It is the success handler for the
 * CreateReferralCodeFlow that ReferralCodeListHandler starts when the user has no code. invoke
 * stores the ReferralCodeResult in a fresh instance, and invokeSuspend writes the code into the
 * binding's codeText view without suspending.
 */
package app.paywall.dialog;

import android.widget.TextView;

import api.response.ReferralCodeResult;

import app.data.models.ReferralCode;

import com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.ResultKt;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment$requestCreateReferralCode$1",
   f = "InviteFriendFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CreateReferralCodeTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   // Response for this run, set by create and read as a ReferralCodeResult.
   public Object L$0;
   // Invite fragment whose binding receives the code text.
   public final InviteFriendFragment this$0;

   public CreateReferralCodeTextUpdater(InviteFriendFragment fragment, Continuation<? super CreateReferralCodeTextUpdater> completion) {
      super(2, (Continuation) completion);
      this.this$0 = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ReferralCodeResult response = (ReferralCodeResult)this.L$0;
      TextView codeView = this.this$0.getBinding().codeText;
      ReferralCode data = response.getData();
      // A response without data, or with a null code, passes null to setText, which leaves the
      // view showing empty text.
      codeView.setText(data != null ? data.getCode() : null);

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // One instance per response, so concurrent results do not share L$0.
      CreateReferralCodeTextUpdater updater = new CreateReferralCodeTextUpdater(this.this$0, (Continuation)completion);
      updater.L$0 = value;
      return (Continuation<Unit>)(Continuation)updater;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Casting to ReferralCodeResult makes any other argument type throw ClassCastException
      // before the text is touched.
      return ((CreateReferralCodeTextUpdater)(Object)this.create((ReferralCodeResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
