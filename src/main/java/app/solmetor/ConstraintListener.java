/*
 * Two callbacks, each handed a non-null list of work spec id strings.
 */
package app.solmetor;

import androidx.annotation.NonNull;

import java.util.List;

public interface ConstraintListener {
    void onConstraintsNotMet(@NonNull List<String> workSpecIds);
    void onConstraintsMet(@NonNull List<String> workSpecIds);
}
