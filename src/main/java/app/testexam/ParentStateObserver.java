/*
 * One-argument callback that makes its TestExamDetailFragment load ads on every call. The argument
 * is cast to Boolean, so a non-Boolean value throws ClassCastException, but its content never
 * changes what happens.
 */
package app.testexam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ParentStateObserver extends Lambda implements Function1 {
   public final TestExamDetailFragment owner;

   public ParentStateObserver(TestExamDetailFragment detailFragment) {
      super(1);
      this.owner = detailFragment;
   }

   @Override
   public final Object invoke(Object value) {
      Boolean state = (Boolean)value;
      TestExamDetailFragment owner = this.owner;
      owner.loadAds();
      return Unit.INSTANCE;
   }
}
