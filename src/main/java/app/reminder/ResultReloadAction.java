/*
 * Holds the reminder dialog it was created for. Invoking it dismisses that dialog and returns
 * Unit, without touching the parent fragment or the dialog's arguments.
 */
package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback with no arguments that closes the dialog.
 */
public final class ResultReloadAction extends Lambda implements Function0 {
    public final ReminderStartDialog fragment;

    @Override
    public final Object invoke() {
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }

    public ResultReloadAction(ReminderStartDialog fragment) {
        super(0);
        this.fragment = fragment;
    }
}
