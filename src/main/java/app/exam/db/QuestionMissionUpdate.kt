/*
 * Reusable Room update statement that sets one question's isMission flag; bind the flag first and
 * the id second.
 */
package app.exam.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class QuestionMissionUpdate(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE Question SET isMission=? where id=?;"
}
