package app.paywall.dialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Success callback of accepting a checked referral code: shows the success dialog and stores the
 * code (handleRequestCheckSuccess).
 */
public final class RedeemCheckSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final RedeemDialogFragment this$0;

   public RedeemCheckSuccessHandler(RedeemDialogFragment fragment, Continuation<? super RedeemCheckSuccessHandler> completion) {
      super(2, (Continuation) completion);
      this.this$0 = fragment;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      RequestSuccessCoroutineKt.handleRequestCheckSuccess(this.this$0);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)new RedeemCheckSuccessHandler(this.this$0, (Continuation)completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RedeemCheckSuccessHandler)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
