/*
 * Carries a driving video's optional thumbnail, link and name, decoded from JSON where the link
 * sits under the key "video", and passed between Android components as a Parcel. writeToParcel and
 * DrivingVideoCreator must keep the same field order: thumbnail flag and thumbnail, then link,
 * then name.
 */
package app.data.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DrivingVideo(
    val thumbnail: Thumbnail? = null,
    @SerialName("video")
    val videoUrl: String? = null,
    val name: String? = null

): Parcelable {
    companion object {
        @JvmField
        val CREATOR = DrivingVideoCreator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) = with(dest!!) {
        // A leading 0/1 marks whether a thumbnail follows
        when (val tmp = thumbnail) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                tmp.writeToParcel(dest, flags)
            }
        }

        writeString(videoUrl)
        writeString(name)
    }

    class DrivingVideoCreator: Parcelable.Creator<DrivingVideo> {
        /**
         * Reads in writeToParcel's order, so a parcel holding 0, "a.mp4", "Intro" gives a video
         * with no thumbnail.
         */
        override fun createFromParcel(parcel: Parcel) = with (parcel) { DrivingVideo(
            thumbnail = if (readInt() == 0) null else Thumbnail.CREATOR.createFromParcel(parcel),
            videoUrl = readString(),
            name = readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DrivingVideo?>(size)

    }
}
