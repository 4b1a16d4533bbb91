package app.db

/**
 * A query with no parameters, so binding leaves the statement untouched; the text runs exactly as
 * given.
 */
class SqlQuery(@JvmField val query: String) : Queryable {
    override fun getQuery(): String = query
    override fun bind(statement: SqlStatement) {}
}
