/*
 * A CountDownTimer used as a count-up clock: every second it writes the elapsed minutes and
 * seconds into the exam fragment and its elapsed-time label. onTick casts this to ExamTimer, so a
 * subclass of any other type fails on its first tick.
 */
package app.dialog;

import android.os.CountDownTimer;
import com.valmetor.mydmv.android.R;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment;
import com.valmetor.mydmv.android.ui.test.detail.TestExamDetailParentFragment.ExamTimer;

public abstract class ElapsedTimeCounter extends CountDownTimer {
    public final long millisInFuture;

    public ElapsedTimeCounter() {
        // The timer runs for millisInFuture × 1000 ms and ticks every 1000 ms.
        super(30000000000L * 1000, 1000);
        this.millisInFuture = 30000000000L;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Elapsed time is total minus remaining. Example: with 65,000 ms used, elapsedSec = 65, so
        // minutes = 1 and seconds = 5, and the label gets "1:5".
        int elapsedSec = (int) ((millisInFuture * 1000 - millisUntilFinished) / 1000);
        ExamTimer timer = (ExamTimer) this;
        int seconds = elapsedSec % 60;
        int minutes = elapsedSec / 60;
        TestExamDetailParentFragment fragment = timer.fragment;
        fragment.elapsedSeconds = seconds;
        fragment.elapsedMinutes = minutes;
        fragment.getBinding().tvElapsed.setText(timer.fragment.getString(R.string.elapsed_time, minutes + ":" + seconds));
    }

}
