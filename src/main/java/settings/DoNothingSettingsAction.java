/*
 * Offers one shared no-argument function for settings code that returns Unit and changes no state.
 */
package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoNothingSettingsAction extends Lambda implements Function0 {
    public static final DoNothingSettingsAction INSTANCE = new DoNothingSettingsAction();

    public DoNothingSettingsAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
