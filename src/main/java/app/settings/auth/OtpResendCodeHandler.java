/*
 * Suspend lambda run with the ResponseBody of a resend-code response. invoke casts its argument to
 * ResponseBody, so a value of another type fails there with ClassCastException. It then runs a
 * fresh instance made by create.
 */
package app.settings.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.settings.auth.OTPFragment$eventResendCodeClick$1",
   f = "OTPFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OtpResendCodeHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public OtpResendCodeHandler(Continuation completion) {
      super(2, completion);
   }

   public OtpResendCodeHandler() {
      this(null);
   }

   @NotNull
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      // Each call gets a new instance bound to the given continuation.
      return (Continuation)(new OtpResendCodeHandler(completion));
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object value) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Throws only for a failure result. invoke passes Unit, so on that path this just returns
      // Unit.
      ResultKt.throwOnFailure(value);
      return Unit.INSTANCE;
   }

   public final Object invoke(Object body, Object completion) {
      return ((OtpResendCodeHandler)this.create((ResponseBody)body, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
