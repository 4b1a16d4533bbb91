/*
 * No-argument action that opens the reminder dialog for one exam. It looks up the exam type at
 * examIndex in the view model, stores it in a new dialog's arguments and shows that dialog.
 */
package app.reminder;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.data.models.ExamType;
import kotlin.jvm.internal.Lambda;

public final class ShowResultAction extends Lambda implements Function0
        {
                public final TestFragment fragment;

              public final int examIndex;

            @Override
            public final Object invoke()
            {
                TestFragment testFragment = this.fragment;
                TestFragment.Companion companion = TestFragment.Companion;
                // The index is read when the action runs, not when it is created, so it must still
                // be within examItems at that point.
                ExamType examType = testFragment.getViewModel().examItems[this.examIndex];
                ReminderStartDialog reminderStartDialog = new ReminderStartDialog();
                Bundle bundle = new Bundle();
                // Stored under "exam_type", the key that ExamTypeReloadAction reads back when the
                // dialog re-selects the exam.
                bundle.putParcelable("exam_type", examType);
                reminderStartDialog.setArguments(bundle);
                // Shown through the child fragment manager with the class's simple name as tag.
                reminderStartDialog.show(this.fragment.getChildFragmentManager(), ReminderStartDialog.class.getSimpleName());
                return Unit.INSTANCE;
            }

            public ShowResultAction(TestFragment fragment, int examIndex)
            {
                super(0);
                this.fragment = fragment;
                this.examIndex = examIndex;
            }

        }
