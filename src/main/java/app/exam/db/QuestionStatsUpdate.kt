/*
 * Reusable Room update that writes a question's counters and isMission flag in one statement; bind
 * the values in column order, with the id last at index 5.
 */
package app.exam.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class QuestionStatsUpdate(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String =
        "UPDATE Question SET numberOfTime=?, number =?, numberIncorrectOfTime=?, isMission=? where id=?;"
}
