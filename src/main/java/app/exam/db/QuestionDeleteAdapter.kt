/*
 * Room adapter that deletes Question rows by primary key: for each entity passed to a delete call,
 * Room runs bind, which puts the entity's id into the query's only placeholder, then executes the
 * delete.
 */
package app.exam.db

import app.data.models.Question
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow

class QuestionDeleteAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Question>(database) {
    public override fun bind(statement: SupportSQLiteStatement, entity: Question) {
        statement.bindString(1, entity.id)
    }

    /**
     * Placeholder 1 is the id bound in bind.
     */
    public override fun createQuery(): String = "DELETE FROM `Question` WHERE `id` = ?"
}
