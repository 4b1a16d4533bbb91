/*
 * Builds the paywall's page list once for each view model, so the list lives as long as the view
 * model does, across configuration changes. The local repository is public so the paywall can use
 * it directly.
 */
package com.valmetor.mydmv.android.ui.paywall

import app.data.models.TutorialItem
import app.network.flows.LocalRepository
import app.ui.paywall.BaseViewModel
import com.valmetor.mydmv.android.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The paywall's pages (tutorial pages, then the premium page as null) and the local repository
 * the paywall counts its views in.
 */
@HiltViewModel
class PaywallViewModel @Inject constructor(
    val localRepository: LocalRepository
) : BaseViewModel() {
    /**
     * Three pages, in order. The two tutorial pages share one image and differ only in their texts
     * and in hasTeaColor, which only the second sets. Neither tutorial page has a condition.
     */
    val tutorials: List<TutorialItem?> = listOf(
        TutorialItem(R.string.paywall_tutorial_title_1, R.string.paywall_tutorial_description_1, R.drawable.img_paywall_tutorial, condition = null),
        TutorialItem(R.string.paywall_tutorial_title_2, R.string.paywall_tutorial_description_2, R.drawable.img_paywall_tutorial, hasTeaColor = true, condition = null),
        null
    )
}
