/*
 * Passes an ApiError from the invite screen to the hosting activity's handleError. invoke creates
 * a fresh instance holding the error in L$0 and runs invokeSuspend immediately, without
 * suspending.
 */
package app.paywall.dialog;

import androidx.fragment.app.FragmentActivity;

import app.remote.ApiError;

import com.valmetor.mydmv.android.ui.base.BaseActivity;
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
   c = "com.valmetor.mydmv.android.ui.paywall.redeem.InviteFriendFragment$requestReferralCodeUserCreated$2",
   f = "InviteFriendFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReferralCodeUserCreatedFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // Error for this run, set by create and read as an ApiError.
   public Object L$0;
   // Invite fragment whose activity receives the error; shared by all instances create makes.
   public final InviteFriendFragment this$0;

   public ReferralCodeUserCreatedFailureHandler(InviteFriendFragment fragment, Continuation<? super ReferralCodeUserCreatedFailureHandler> completion) {
      super(2, (Continuation) completion);
      this.this$0 = fragment;
   }

   // Constructor without a completion; the base class receives a null continuation.
   public ReferralCodeUserCreatedFailureHandler(InviteFriendFragment fragment) {
      this(fragment, null);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ApiError error = (ApiError)this.L$0;
      FragmentActivity fragmentActivity = this.this$0.getActivity();
      BaseActivity activity;
      // A detached fragment, or an activity that is not a BaseActivity, means the error is
      // ignored.
      if (fragmentActivity instanceof BaseActivity) {
         activity = (BaseActivity)fragmentActivity;
      } else {
         activity = null;
      }

      if (activity != null) {
         activity.handleError(error);
      }

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // Each call gets its own instance, so the error stored in L$0 belongs to one run only.
      ReferralCodeUserCreatedFailureHandler handler = new ReferralCodeUserCreatedFailureHandler(this.this$0, (Continuation)completion);
      handler.L$0 = value;
      return (Continuation<Unit>)(Continuation)handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The ApiError cast rejects any other argument type with ClassCastException before the body
      // runs.
      return ((ReferralCodeUserCreatedFailureHandler)(Object)this.create((ApiError)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
