package app.exam.db

import e2.t_2
import e2.x_2

/**
 * Callers bind the mission flag first and the question id second.
 */
class QuestionMissionUpdate(__db: t_2) : x_2(__db) {
    public override fun b(): String = "UPDATE Question SET isMission=? where id=?;"
}
