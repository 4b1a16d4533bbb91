package app.exam.db

import e2.t_2
import e2.x_2

/**
 * Placeholder order is numberOfTime, number, numberIncorrectOfTime, isMission, then id as the
 * fifth.
 */
class QuestionStatsUpdate(__db: t_2) : x_2(__db) {
    public override fun b(): String =
        "UPDATE Question SET numberOfTime=?, number =?, numberIncorrectOfTime=?, isMission=? where id=?;"
}
