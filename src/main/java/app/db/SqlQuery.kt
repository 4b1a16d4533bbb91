/*
 * Wraps fixed SQL text as a SupportSQLiteQuery that binds no arguments.
 */
package app.db

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class SqlQuery(@JvmField val query: String) : SupportSQLiteQuery {
    override val sql: String get() = query
    override val argCount: Int get() = 0
    /**
     * No-op, since argCount reports zero arguments to bind.
     */
    override fun bindTo(statement: SupportSQLiteProgram) {}
}
