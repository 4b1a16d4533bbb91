package app.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * The path of an image or file on the content host.
 */
@Serializable
data class Thumbnail(
    val src: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = ThumbnailCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest!!.apply { writeString(src) }
    }

    class ThumbnailCreator: Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Thumbnail(readString())
        }

        override fun newArray(size: Int) = arrayOfNulls<Thumbnail?>(size)
    }
}
