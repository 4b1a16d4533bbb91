/*
 * Ad loader contract whose one method receives a non-null AdLoadResult.
 */
package mediation;

import androidx.annotation.NonNull;

import common.AdLoadResult;

public interface AdLoader<MediationAdT, MediationAdCallbackT> {

    void loadAd(@NonNull AdLoadResult result);
}
