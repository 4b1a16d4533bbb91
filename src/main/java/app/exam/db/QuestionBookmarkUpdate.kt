/*
 * Reusable Room update statement that sets one question's isBookmark flag; bind the flag at index
 * 1 and the id at index 2.
 */
package app.exam.db

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class QuestionBookmarkUpdate(__db: RoomDatabase) : SharedSQLiteStatement(__db) {
    public override fun createQuery(): String = "UPDATE Question SET isBookmark=? where id=?;  "
}
