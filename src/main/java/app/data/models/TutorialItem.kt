/*
 * Parcelable tutorial step holding string and drawable resource ids, with hasTeaColor defaulting
 * to false and a nullable condition.
 */
package app.data.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialItem(
    @StringRes val titleResource: Int,
    @StringRes val descriptionResource: Int,
    @DrawableRes val imageResource: Int,
    val hasTeaColor: Boolean = false,
    val condition: String?,
) : Parcelable
