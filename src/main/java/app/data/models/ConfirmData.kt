/*
 * Holds the text and resource ids for a confirmation prompt, and is Parcelable so it can be passed
 * in a Bundle.
 */
package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmData(
    val title: String,
    val description: String,
    val titleActionAllow: Int,
    val titleActionCancel: Int,
    val resBgBtnActionAllow: Int? = null,
    val resourceImage: Int? = null
): Parcelable
