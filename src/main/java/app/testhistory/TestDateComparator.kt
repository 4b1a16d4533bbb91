/*
 * Compares exam tests by date strings parsed with a fixed English-locale pattern. The second
 * test's date is passed before the first's, which reverses the order.
 */
package app.testhistory

import android.annotation.SuppressLint
import app.data.models.ExamTest
import java.text.SimpleDateFormat
import java.util.Locale

// Orders tests by date, newest first
class TestDateComparator : Comparator<ExamTest> {
    @SuppressLint("SimpleDateFormat")
    override fun compare(
        first: ExamTest,
        second: ExamTest
    ): Int {
        val d0 = second.date?.let {
            SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(it)
        }
        // compareValues ranks null lowest, so undated tests sort after dated ones.
        return compareValues(
            d0,
            first.date?.let {
                SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(it)
            }
        )
    }
}
