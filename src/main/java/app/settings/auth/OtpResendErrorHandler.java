/*
 * Suspend lambda run with an ApiError after a failed resend-code request. invoke casts the
 * argument to ApiError, so a value of another type fails there. It then runs a fresh instance from
 * create.
 */
package app.settings.auth;

import app.remote.ApiError;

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
   c = "com.valmetor.mydmv.android.ui.settings.auth.OTPFragment$eventResendCodeClick$2",
   f = "OTPFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OtpResendErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public OtpResendErrorHandler(Continuation completion) {
      super(2, completion);
   }

   public OtpResendErrorHandler() {
      this(null);
   }

   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      // A new instance per call, tied only to the supplied continuation.
      return (Continuation)(new OtpResendErrorHandler(completion));
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object value) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Throws only when handed a failure result. invoke passes Unit, so the method returns Unit.
      ResultKt.throwOnFailure(value);
      return Unit.INSTANCE;
   }

   public final Object invoke(Object error, Object completion) {
      return ((OtpResendErrorHandler)this.create((ApiError)error, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
