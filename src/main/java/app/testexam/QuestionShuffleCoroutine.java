/*
 * Suspend lambda that takes a PastTestResponse, shuffles its questions and passes them to the
 * parent fragment's showQuestions. create makes a fresh instance holding the response, and invoke
 * runs that instance's invokeSuspend straight away. With no suspension points, the body completes
 * in that one call.
 */
package app.testexam;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.data.models.Question;
import api.response.PastTestResponse;
import kotlin.ResultKt;

import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;

@DebugMetadata(
   c = "com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment$requestQuestionStress$1",
   f = "TestExamDetailParentFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class QuestionShuffleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object response;
   public final TestExamDetailParentFragment detailFragment;

   public QuestionShuffleCoroutine(TestExamDetailParentFragment parent, Continuation<? super QuestionShuffleCoroutine> completion) {
      super(2, (Continuation)completion);
      this.detailFragment = parent;
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows when resumed with a failure result; invoke passes Unit, which is not a failure.
      ResultKt.throwOnFailure(result);
      PastTestResponse pastTests = (PastTestResponse)this.response;
      TestExamDetailParentFragment parent = this.detailFragment;
      List<Question> questions = pastTests.getData();
      // A null data list falls through to an empty list, so showQuestions runs once on every path.
      if (questions != null) {
         // shuffled returns a new randomly ordered list, leaving the response's list as it was.
         questions = kotlin.collections.CollectionsKt.shuffled(questions);
         if (questions != null) {
            parent.showQuestions(questions);
            return Unit.INSTANCE;
         }
      }

      questions = kotlin.collections.CollectionsKt.emptyList();
      parent.showQuestions(questions);
      return Unit.INSTANCE;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      QuestionShuffleCoroutine coroutine = new QuestionShuffleCoroutine(this.detailFragment, (Continuation)completion);
      coroutine.response = value;
      return (Continuation<Unit>)(Continuation)coroutine;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // A value that is not a PastTestResponse fails the cast before anything runs.
      return ((QuestionShuffleCoroutine)(Object)this.create((PastTestResponse)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
