/*
 * Suspend lambda given an ApiError and a Continuation. invoke copies the error into a new instance
 * through create and runs invokeSuspend straight away, with no suspension point.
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

/**
 * Error callback for Google sign-in; it reads the error message and drops it, as the view model's
 * error flow shows the error. No token is stored.
 */
@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.settings.auth.LoginFragment$requestLoginWithGoogle$2",
   f = "LoginFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoginGoogleErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // Holds the error between create and invokeSuspend. It stays null on the instance built by the
   // no-argument constructor.
   public Object result;

   public LoginGoogleErrorHandler(Continuation completion) {
      super(2, completion);
   }

   public LoginGoogleErrorHandler() {
      this(null);
   }

   @NotNull
   public final Continuation create(@Nullable Object result, @NotNull Continuation completion) {
      LoginGoogleErrorHandler handler = new LoginGoogleErrorHandler(completion);
      handler.result = result;
      return (Continuation)handler;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object value) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Throws only if the value is a failure result. invoke always passes Unit, so this returns
      // normally on that path.
      ResultKt.throwOnFailure(value);
      // invoke already cast the argument to ApiError, so this cast cannot fail. A null error
      // throws NullPointerException at getMessage.
      ApiError result = (ApiError)this.result;
      result.getMessage();
      return Unit.INSTANCE;
   }

   public final Object invoke(Object error, Object completion) {
      return ((LoginGoogleErrorHandler)this.create((ApiError)error, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
