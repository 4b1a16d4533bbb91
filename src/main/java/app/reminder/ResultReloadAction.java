package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback with no arguments that reloads the dialog's data.
 */
public final class ResultReloadAction extends Lambda implements Function0 {
    public final ReminderStartDialog fragment;

    @Override
    public final Object invoke() {
        this.fragment.reloadData();
        return Unit.INSTANCE;
    }

    public ResultReloadAction(ReminderStartDialog fragment) {
        super(0);
        this.fragment = fragment;
    }
}
