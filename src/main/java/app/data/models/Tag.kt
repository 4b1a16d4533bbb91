/*
 * Wraps an optional tag name that can be decoded from JSON and passed as a Parcel holding that one
 * string.
 */
package app.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val name: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = TagCreator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.apply { writeString(name) }
    }

    class TagCreator: Parcelable.Creator<Tag> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The name is read back as written, so a null name stays null.
            Tag(readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<Tag?>(size)

    }
}
