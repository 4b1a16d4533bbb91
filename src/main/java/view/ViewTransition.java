/*
 * Animation contract with a prepare step and an animate call that takes a view and a completion
 * callback.
 */
package view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public interface ViewTransition {
    void prepare();

    void animate(@NotNull View view, @NotNull Function0<Unit> onComplete);
}
