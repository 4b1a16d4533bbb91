/*
 * No-argument callback run from the reminder dialog. It re-selects, in the parent TestFragment,
 * the exam type the dialog was opened with, and then closes the dialog.
 */
package app.reminder;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.data.models.ExamType;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class ExamTypeReloadAction extends Lambda implements Function0 {
    public final ReminderStartDialog fragment;

    @Override
    public final Object invoke() {
        // The parent is notified only when it is a TestFragment; otherwise the dialog only closes.
        Fragment parent = this.fragment.getParentFragment();
        TestFragment testFragment = parent instanceof TestFragment ? (TestFragment) parent : null;
        if (testFragment != null) {
            Bundle bundle = this.fragment.getArguments();
            ExamType examType = bundle == null ? null : (ExamType) bundle.getParcelable("exam_type");
            // If the argument bundle or its "exam_type" entry is missing, selectExamType receives
            // -1, so the parent is still told to select.
            testFragment.selectExamType(examType != null ? examType.getIdExamType() : -1);
        }
        // This runs after selectExamType, so the parent receives the exam type before the dialog
        // goes away.
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }

    public ExamTypeReloadAction(ReminderStartDialog fragment) {
        super(0);
        this.fragment = fragment;
    }
}
