/*
 * Pairs a tab's icon drawable resource with its title string resource.
 */
package app.data.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TabItem(
    @DrawableRes val iconResource: Int,
    @StringRes val titleResource: Int
)
