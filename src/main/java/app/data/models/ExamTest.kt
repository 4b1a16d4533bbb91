package app.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A finished practice test as stored in the Test table; its questions carry the chosen answers. */
@Parcelize
data class ExamTest(
    val id: Long = 0,
    val typeExam: Int? = null,
    val date: String? = null,
    val minutes: String? = null,
    val second: String? = null,
    val questions: ArrayList<Question>? = null,
    val state: String? = null,
    val license: String? = null,
) : Parcelable
