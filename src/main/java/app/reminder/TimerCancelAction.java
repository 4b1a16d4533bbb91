/*
 * Callback taking a Boolean: it cancels the fragment's reminder timer if one exists and then calls
 * updateReminder, whatever the Boolean's value.
 */
package app.reminder;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimerCancelAction extends Lambda implements Function1 {
        public final TestFragment fragment;

        @Override
        public final Object invoke(Object obj) {
            Boolean value = (Boolean) obj;
            CountDownTimer countDownTimer = this.fragment.reminderTimer;
            // A null timer is skipped, but updateReminder still runs afterwards.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            this.fragment.updateReminder();
            return Unit.INSTANCE;
        }

        public TimerCancelAction(TestFragment fragment) {
            super(1);
            this.fragment = fragment;
        }
    }
