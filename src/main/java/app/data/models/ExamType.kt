/*
 * Describes an exam type by its id and the resource ids of its image, icon, title and description,
 * and flattens it to a Parcel as five ints. The creator reads them back by position, so reordering
 * either side or the constructor parameters swaps values silently.
 */
package app.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ExamType(
    val idExamType: Int,
    @DrawableRes val srcImgExam: Int,
    @DrawableRes val srcIconExam: Int,
    @StringRes val titleExam: Int,
    @StringRes val description: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = ExamTypeCreator()
    }

    override fun describeContents(): Int = 0
    /**
     * dest is force-unwrapped, so a null Parcel throws NullPointerException.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) = with(dest!!) {
        writeInt(idExamType)
        writeInt(srcImgExam)
        writeInt(srcIconExam)
        writeInt(titleExam)
        writeInt(description)
    }

    class ExamTypeCreator : Parcelable.Creator<ExamType> {
        override fun createFromParcel(parcel: Parcel): ExamType = with(parcel) {
            ExamType(
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readInt(),
            )
        }

        override fun newArray(size: Int): Array<ExamType?> = arrayOfNulls(size)

    }
}
