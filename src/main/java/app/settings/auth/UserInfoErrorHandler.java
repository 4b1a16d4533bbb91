/*
 * Suspend lambda taking the ApiError from a failed user-info request. invoke stores the error on a
 * new instance through create and immediately runs invokeSuspend, which reads the error's message.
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
   c = "com.valmetor.mydmv.android.ui.settings.auth.AccountInfoFragment$requestUserInfo$2",
   f = "AccountInfoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UserInfoErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set by create on the copy that runs; left null on the instance made by the constructor alone.
   public Object result;

   public UserInfoErrorHandler(Continuation completion) {
      super(2, completion);
   }

   @NotNull
   public final Continuation create(@Nullable Object result, @NotNull Continuation completion) {
      UserInfoErrorHandler handler = new UserInfoErrorHandler(completion);
      handler.result = result;
      return (Continuation)handler;
   }

   @Nullable
   public final Object invokeSuspend(@NotNull Object value) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(value);
      // invoke already cast to ApiError, so this cast cannot fail. A null error throws
      // NullPointerException at getMessage.
      ApiError result = (ApiError)this.result;
      result.getMessage();
      return Unit.INSTANCE;
   }

   public final Object invoke(Object error, Object completion) {
      return ((UserInfoErrorHandler)this.create((ApiError)error, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
