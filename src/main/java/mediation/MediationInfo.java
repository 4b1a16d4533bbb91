/*
 * Deprecated interface exposing a non-null tag set, a version and two flags.
 */
package mediation;

import androidx.annotation.NonNull;

import java.util.Set;

@Deprecated
public interface MediationInfo {

    @NonNull
    Set<String> getTags();

    int getVersion();

    boolean isEnabled();

    @Deprecated
    boolean isDeprecated();
}
