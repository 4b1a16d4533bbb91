/*
 * Selection callback that maps a list position to an exam type id. It reads the exam at that
 * position from the view model's examItems array and passes the exam's id to the fragment's
 * selectExamType.
 */
package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExamSelectAction extends Lambda implements Function1
        {
             public final TestFragment fragment;

            @Override
            public final Object invoke(Object obj)
            {
                int intValue = ((Number) obj).intValue();
                TestFragment testFragment = this.fragment;
                TestFragment.Companion companion = TestFragment.Companion;
                // The position must lie inside examItems, or ArrayIndexOutOfBoundsException is
                // thrown before any selection happens.
                testFragment.selectExamType(testFragment.getViewModel().examItems[intValue].getIdExamType());
                return Unit.INSTANCE;
            }

            public ExamSelectAction(TestFragment fragment)
            {
                super(1);
                this.fragment = fragment;
            }

        }
