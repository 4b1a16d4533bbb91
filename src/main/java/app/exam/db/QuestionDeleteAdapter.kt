package app.exam.db

import app.data.models.Question
import e2.g_2
import e2.t_2
import i2.f_2

/**
 * Binds only the entity id, so every other field of the passed Question is ignored when deleting.
 */
class QuestionDeleteAdapter(database: t_2) : g_2<Question>(database) {
    public override fun d(statement: f_2, entity: Question) {
        statement.k(1, entity.id)
    }

    /**
     * Placeholder 1 is the id bound in d.
     */
    public override fun b(): String = "DELETE FROM `Question` WHERE `id` = ?"
}
