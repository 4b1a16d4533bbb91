package app.dialog;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes a click on only when the previous one was at least the given
 * interval ago, so a quick double tap runs the action once.
 */
public final class DebouncedClickListener implements View.OnClickListener {

    private final long intervalMillis;
    private final Function1<? super View, Unit> onClick;
    private long lastClickTime;

    public DebouncedClickListener(long intervalMillis, Function1<? super View, Unit> onClick) {
        this.intervalMillis = intervalMillis;
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) return;
        lastClickTime = now;
        onClick.invoke(view);
    }
}
