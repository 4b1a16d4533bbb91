/*
 * Suspend lambda that takes an ApiError, reads its message and completes with Unit. create stores
 * the error on a fresh instance, and invoke runs that instance's invokeSuspend at once, finishing
 * without suspending.
 */
package app.testexam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.remote.ApiError;
import kotlin.ResultKt;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment$requestQuestionStress$2",
   f = "TestExamDetailParentFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class QuestionStressErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object error;

   public QuestionStressErrorCoroutine(Continuation<? super QuestionStressErrorCoroutine> completion) {
      super(2, (Continuation)completion);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Throws only when resumed with a failure result; invoke passes Unit.
      ResultKt.throwOnFailure(result);
      ApiError error = (ApiError)this.error;
      // A null error reaches this call and throws NullPointerException.
      String message = error.getMessage();
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      QuestionStressErrorCoroutine coroutine = new QuestionStressErrorCoroutine((Continuation)completion);
      // The error goes on the new instance, so this instance's field stays as it was.
      coroutine.error = value;
      return (Continuation<Unit>)(Continuation)coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The value must be an ApiError, or the cast fails before the body runs.
      return ((QuestionStressErrorCoroutine)(Object)this.create((ApiError)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
