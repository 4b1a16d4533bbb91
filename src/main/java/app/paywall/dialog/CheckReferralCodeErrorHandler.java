/*
 * Passes an ApiError from the redeem dialog's referral-code check to the hosting activity. invoke
 * creates a new instance carrying the error in L$0 and runs invokeSuspend straight away. The body
 * hands the error to BaseActivity.handleError and returns without suspending.
 */
package app.paywall.dialog;

import androidx.fragment.app.FragmentActivity;

import app.remote.ApiError;

import com.valmetor.mydmv.android.ui.base.BaseActivity;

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
   c = "com.valmetor.mydmv.android.ui.paywall.redeem.RedeemDialogFragment$requestCheckReferralCode$1$2",
   f = "RedeemDialogFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CheckReferralCodeErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // Error for this run, set by create and read as an ApiError by invokeSuspend.
   public Object L$0;
   public final RedeemDialogFragment this$0;

   public CheckReferralCodeErrorHandler(RedeemDialogFragment fragment, Continuation<? super CheckReferralCodeErrorHandler> completion) {
      super(2, (Continuation) completion);
      this.this$0 = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ApiError apiError = (ApiError)this.L$0;
      FragmentActivity fragmentActivity = this.this$0.getActivity();
      BaseActivity activity;
      // The error is dropped when getActivity yields null or an activity that is not a
      // BaseActivity.
      if (fragmentActivity instanceof BaseActivity) {
         activity = (BaseActivity)fragmentActivity;
      } else {
         activity = null;
      }

      if (activity != null) {
         activity.handleError(apiError);
      }

      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // A new instance per error keeps L$0 separate for each call; only the dialog reference is
      // shared.
      CheckReferralCodeErrorHandler handler = new CheckReferralCodeErrorHandler(this.this$0, (Continuation)completion);
      handler.L$0 = value;
      return (Continuation<Unit>)(Continuation)handler;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The cast makes an argument that is not an ApiError throw ClassCastException before the
      // body runs.
      return ((CheckReferralCodeErrorHandler)(Object)this.create((ApiError)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
