package app.exam.db

import e2.t_2
import e2.x_2

/**
 * Callers bind the bookmark flag to placeholder 1 and the question id to placeholder 2.
 */
class QuestionBookmarkUpdate(__db: t_2) : x_2(__db) {
    public override fun b(): String = "UPDATE Question SET isBookmark=? where id=?;  "
}
