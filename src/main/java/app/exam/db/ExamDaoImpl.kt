package app.exam.db

import android.database.Cursor
import app.data.models.Answer
import app.data.models.Category
import app.data.models.ExamTest
import app.data.models.Image
import app.data.models.Question
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import e2.d_2
import e2.g_2
import e2.h_2
import e2.t_2
import e2.v_2
import g2.a_2
import i2.f_2
import java.util.concurrent.Callable

@Suppress("unchecked_cast")
class ExamDaoImpl(val database : t_2) : ConfigDao {

    private val converters : QuestionJsonParser = QuestionJsonParser()

    private val __insertAdapterOfQuestion : h_2<Question> = object : h_2<Question>(database) {

        // Bind positions 1 to 17 follow the column list in `b()` one for one. Adding, removing or
        // reordering a column means changing both, or values land in the wrong columns.
        override fun d(statement: f_2, entity: Question) {
            statement.k(1, entity.id)
            if (entity.content == null) {
                statement.u(2)
            } else {
                statement.k(2, entity.content)
            }
            if (entity.esContent == null) {
                statement.u(3)
            } else {
                statement.k(3, entity.esContent)
            }
            // The answers list is stored as a Gson JSON string. A null list is stored as SQL NULL,
            // an empty list as "[]". `getQuestions` reads it back through
            // `converters.parseAnswers`, so both sides must agree on the format.
            val _tmp: String? = entity.answers?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.u(4)
            } else {
                statement.k(4, _tmp)
            }
            if (entity.handbook == null) {
                statement.u(5)
            } else {
                statement.k(5, entity.handbook)
            }
            if (entity.esHandbook == null) {
                statement.u(6)
            } else {
                statement.k(6, entity.esHandbook)
            }
            if (entity.positionAnswer == null) {
                statement.u(7)
            } else {
                statement.J(7, entity.positionAnswer!!.toLong())
            }
            if (entity.number == null) {
                statement.u(8)
            } else {
                statement.J(8, entity.number!!.toLong())
            }
            // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
            val _tmp_1: Int = if (entity.isBookmark) {
                1
            } else {
                0
            }
            statement.J(9, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.isMission) {
                1
            } else {
                0
            }
            statement.J(10, _tmp_2.toLong())
            if (entity.idCategory == null) {
                statement.u(11)
            } else {
                statement.k(11, entity.idCategory)
            }
            if (entity.nameCategory == null) {
                statement.u(12)
            } else {
                statement.k(12, entity.nameCategory)
            }
            if (entity.esNameCategory == null) {
                statement.u(13)
            } else {
                statement.k(13, entity.esNameCategory)
            }
            val _tmp_3: Int = if (entity.isPastTest) {
                1
            } else {
                0
            }
            statement.J(14, _tmp_3.toLong())
            // numberOfTime and numberIncorrectOfTime are non-null Ints and are always bound.
            // `toLong()` only widens, so no value is lost on the way in.
            statement.J(15, entity.numberOfTime.toLong())
            statement.J(16, entity.numberIncorrectOfTime.toLong())
            // Only the image's src string is stored. Reading builds a new Image from that one
            // value, and a null image or null src becomes SQL NULL.
            val _tmp_4 : String? = entity.image?.src
            if (_tmp_4 == null) {
                statement.u(17)
            } else {
                statement.k(17, _tmp_4)
            }
        }

        override fun b(): String {
            // OR IGNORE means re-inserting a question with an id already stored leaves the stored
            // row untouched, including its bookmark and progress columns. Use updateQuestions or
            // the single-column updates to change it.
            return "INSERT OR IGNORE INTO `Question` (`id`,`content`,`esContent`,`answers`,`handbook`,`esHandbook`,`positionAnswer`,`number`,`isBookmark`,`isMission`,`idCategory`,`nameCategory`,`esNameCategory`,`isPastTest`,`numberOfTime`,`numberIncorrectOfTime`,`src`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    private val __insertAdapterOfCourseCategory : h_2<Category> = object : h_2<Category>(database) {

        // Bind positions 1 to 23 must match the column list in `b()` below, which starts with
        // `language`, not `id`.
        override fun d(statement: f_2, entity: Category) {
            // The language list is written as a Gson JSON array. `getCourseCategories` parses it
            // back with JsonParser and expects an array of strings.
            val _tmp: String? = entity.language?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.u(1)
            } else {
                statement.k(1, _tmp)
            }
            // id and state are the only category fields bound without a null branch. Both are
            // non-null here, and both are used again as the update key.
            statement.k(2, entity.id)
            statement.k(3, entity.state)
            if (entity.vehicle == null) {
                statement.u(4)
            } else {
                statement.k(4, entity.vehicle)
            }
            if (entity.name == null) {
                statement.u(5)
            } else {
                statement.k(5, entity.name)
            }
            if (entity.difficulty == null) {
                statement.u(6)
            } else {
                statement.J(6, entity.difficulty!!.toLong())
            }
            if (entity.priority == null) {
                statement.u(7)
            } else {
                statement.J(7, entity.priority!!.toLong())
            }
            if (entity.numberOfQuestions == null) {
                statement.u(8)
            } else {
                statement.J(8, entity.numberOfQuestions!!.toLong())
            }
            if (entity.createdAt == null) {
                statement.u(9)
            } else {
                statement.k(9, entity.createdAt)
            }
            if (entity.updatedAt == null) {
                statement.u(10)
            } else {
                statement.k(10, entity.updatedAt)
            }
            if (entity.v == null) {
                statement.u(11)
            } else {
                statement.J(11, entity.v!!.toLong())
            }
            if (entity.description == null) {
                statement.u(12)
            } else {
                statement.k(12, entity.description)
            }
            if (entity.summary == null) {
                statement.u(13)
            } else {
                statement.k(13, entity.summary)
            }
            if (entity.handbook == null) {
                statement.u(14)
            } else {
                statement.k(14, entity.handbook)
            }
            // Nullable booleans keep three states: null goes to SQL NULL, true to 1, false to 0.
            // The reader maps NULL back to null, not to false.
            val _tmp_1: Int? = entity.unlock?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.u(15)
            } else {
                statement.J(15, _tmp_1.toLong())
            }
            if (entity.esDescription == null) {
                statement.u(16)
            } else {
                statement.k(16, entity.esDescription)
            }
            if (entity.esName == null) {
                statement.u(17)
            } else {
                statement.k(17, entity.esName)
            }
            if (entity.esSummary == null) {
                statement.u(18)
            } else {
                statement.k(18, entity.esSummary)
            }
            if (entity.percentComplete == null) {
                statement.u(19)
            } else {
                statement.J(19, entity.percentComplete!!.toLong())
            }
            // The property `unlockAndroid` is written to the column `unlock_android`. The readers
            // look it up under that column name too.
            val _tmp_2: Int? = entity.unlockAndroid?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.u(20)
            } else {
                statement.J(20, _tmp_2.toLong())
            }
            val _tmp_3: Int? = entity.isPaid?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.u(21)
            } else {
                statement.J(21, _tmp_3.toLong())
            }
            if (entity.totalQuestions == null) {
                statement.u(22)
            } else {
                statement.J(22, entity.totalQuestions!!.toLong())
            }
            val _tmp_4: String? = entity.image?.src
            if (_tmp_4 == null) {
                statement.u(23)
            } else {
                statement.k(23, _tmp_4)
            }
        }

        override fun b(): String {
            // OR IGNORE means an existing category with a conflicting key is kept as is, not
            // replaced. Callers that need new values use updateCourseCategory.
            return "INSERT OR IGNORE INTO `CourseCategory` (`language`,`id`,`state`,`vehicle`,`name`,`difficulty`,`priority`,`numberOfQuestions`,`createdAt`,`updatedAt`,`v`,`description`,`summary`,`handbook`,`unlock`,`esDescription`,`esName`,`esSummary`,`percentComplete`,`unlock_android`,`isPaid`,`totalQuestions`,`src`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }
    /**
     * Binds the 8 columns of the Test table in the order of the column list in `b()`.
     */
    private val __insertAdapterOfTestAtfPast : h_2<ExamTest> = object : h_2<ExamTest>(database) {

        override fun d(statement: f_2, entity: ExamTest) {
            // id is bound even when 0. The SQL in `b()` turns 0 into NULL.
            statement.J(1, entity.id.toLong())
            if (entity.typeExam == null) {
                statement.u(2)
            } else {
                statement.J(2, entity.typeExam!!.toLong())
            }
            if (entity.date == null) {
                statement.u(3)
            } else {
                statement.k(3, entity.date)
            }
            if (entity.minutes == null) {
                statement.u(4)
            } else {
                statement.k(4, entity.minutes)
            }
            if (entity.second == null) {
                statement.u(5)
            } else {
                statement.k(5, entity.second)
            }
            // The questions list is stored as Gson JSON and read back with
            // `converters.parseQuestions`. Each Question inside is kept in that JSON, not as rows
            // of the Question table.
            val _tmp: String? = entity.questions?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.u(6)
            } else {
                statement.k(6, _tmp)
            }
            if (entity.state == null) {
                statement.u(7)
            } else {
                statement.k(7, entity.state)
            }
            if (entity.license == null) {
                statement.u(8)
            } else {
                statement.k(8, entity.license)
            }
        }

        // OR IGNORE makes SQLite skip any row that breaks a constraint, leaving the existing row
        // as it was. A second insertTest with the same id changes nothing and raises no error.
        override fun b(): String {
            // `nullif(?, 0)` binds an id of 0 as NULL rather than 0. An ExamTest built with id 0
            // therefore gets whatever the table assigns for a NULL id, and does not collide with a
            // stored row whose id is 0.
            return "INSERT OR IGNORE INTO `Test` (`id`,`typeExam`,`date`,`minutes`,`second`,`questions`,`state`,`license`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        }
    }

    private val __questionUpdateAdapter : QuestionDeleteAdapter = QuestionDeleteAdapter(database)

    /**
     * Binds the same 23 SET values as the category insert adapter, plus two WHERE values at 24 and
     * 25.
     */
    private val __updateAdapterOfCategory : g_2<Category> = object : g_2<Category>(database) {

        override fun d(statement: f_2, entity: Category) {
            val _tmp: String? = entity.language?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.u(1)
            } else {
                statement.k(1, _tmp)
            }
            statement.k(2, entity.id)
            statement.k(3, entity.state)
            if (entity.vehicle == null) {
                statement.u(4)
            } else {
                statement.k(4, entity.vehicle)
            }
            if (entity.name == null) {
                statement.u(5)
            } else {
                statement.k(5, entity.name)
            }
            if (entity.difficulty == null) {
                statement.u(6)
            } else {
                statement.J(6, entity.difficulty!!.toLong())
            }
            if (entity.priority == null) {
                statement.u(7)
            } else {
                statement.J(7, entity.priority!!.toLong())
            }
            if (entity.numberOfQuestions == null) {
                statement.u(8)
            } else {
                statement.J(8, entity.numberOfQuestions!!.toLong())
            }
            if (entity.createdAt == null) {
                statement.u(9)
            } else {
                statement.k(9, entity.createdAt)
            }
            if (entity.updatedAt == null) {
                statement.u(10)
            } else {
                statement.k(10, entity.updatedAt)
            }
            if (entity.v == null) {
                statement.u(11)
            } else {
                statement.J(11, entity.v!!.toLong())
            }
            if (entity.description == null) {
                statement.u(12)
            } else {
                statement.k(12, entity.description)
            }
            if (entity.summary == null) {
                statement.u(13)
            } else {
                statement.k(13, entity.summary)
            }
            if (entity.handbook == null) {
                statement.u(14)
            } else {
                statement.k(14, entity.handbook)
            }
            val _tmp_1: Int? = entity.unlock?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.u(15)
            } else {
                statement.J(15, _tmp_1.toLong())
            }
            if (entity.esDescription == null) {
                statement.u(16)
            } else {
                statement.k(16, entity.esDescription)
            }
            if (entity.esName == null) {
                statement.u(17)
            } else {
                statement.k(17, entity.esName)
            }
            if (entity.esSummary == null) {
                statement.u(18)
            } else {
                statement.k(18, entity.esSummary)
            }
            if (entity.percentComplete == null) {
                statement.u(19)
            } else {
                statement.J(19, entity.percentComplete!!.toLong())
            }
            val _tmp_2: Int? = entity.unlockAndroid?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.u(20)
            } else {
                statement.J(20, _tmp_2.toLong())
            }
            val _tmp_3: Int? = entity.isPaid?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.u(21)
            } else {
                statement.J(21, _tmp_3.toLong())
            }
            if (entity.totalQuestions == null) {
                statement.u(22)
            } else {
                statement.J(22, entity.totalQuestions!!.toLong())
            }
            val _tmp_4: String? = entity.image?.src
            if (_tmp_4 == null) {
                statement.u(23)
            } else {
                statement.k(23, _tmp_4)
            }
            // Positions 24 and 25 are the WHERE placeholders and take the same id and state bound
            // at 2 and 3. The update therefore never moves a row to a different id or state.
            statement.k(24, entity.id)
            statement.k(25, entity.state)
        }

        override fun b(): String {
            // OR IGNORE skips the update silently if the new values would break a constraint. The
            // WHERE clause matches only the row whose id and state both equal the entity's. A
            // category whose state differs from the stored one is not updated at all.
            return "UPDATE OR IGNORE `CourseCategory` SET `language` = ?,`id` = ?,`state` = ?,`vehicle` = ?,`name` = ?,`difficulty` = ?,`priority` = ?,`numberOfQuestions` = ?,`createdAt` = ?,`updatedAt` = ?,`v` = ?,`description` = ?,`summary` = ?,`handbook` = ?,`unlock` = ?,`esDescription` = ?,`esName` = ?,`esSummary` = ?,`percentComplete` = ?,`unlock_android` = ?,`isPaid` = ?,`totalQuestions` = ?,`src` = ? WHERE `id` = ? AND `state` = ?"
        }
    }

    private val __bookmarkStatement : QuestionBookmarkUpdate = QuestionBookmarkUpdate(database)


    private val __progressStatement: QuestionStatsUpdate = QuestionStatsUpdate(database)

    private val __unlockStatement: QuestionMissionUpdate = QuestionMissionUpdate(database)
    /**
     * Each entry calls updateUnlock, which runs its own b/c/q/n inside the outer `c()`…`n()` pair.
     * The outer `q()` is reached only if every entry finished without throwing. An empty map just
     * runs `c()`, `q()` and `n()`.
     */
    override fun saveUnlockStates(listMission: Map<String, Boolean>) {
        database.c()
        try {
            // Keys are question ids and values become 1 or 0. Map iteration order decides the
            // order of the updates.
            for ((idQuestion, value) in listMission){
                updateUnlock(idQuestion, value)
            }
            database.q()
        }finally {
            database.n()
        }
    }

    /**
     * One statement from the adapter is reused for every entity: bind with `d`, then run `o()`.
     * `c(_stmt)` in the inner `finally` hands it back even when a bind or run throws. An empty
     * list still runs the full `c()`/`q()`/`n()` pair.
     */
    override fun updateQuestions(entities: List<Question>) {
        database.b()
        database.c()
        try {
            // The statement is taken inside the outer `try`, so `n()` still runs if `a()` itself
            // throws.
            val _stmt: f_2 = __questionUpdateAdapter.a()
            try {
                for (entity in entities) {
                    __questionUpdateAdapter.d(_stmt, entity)
                    _stmt.o()
                }
            } finally {
                __questionUpdateAdapter.c(_stmt)
            }
            database.q()
        } finally {
            database.n()
        }
    }

    /**
     * Single category update through the same pattern as updateQuestions. It has no effect when no
     * row matches both id and state.
     */
    override fun updateCourseCategory(entity: Category) {
        database.b()
        database.c()
        try {
            val _stmt: f_2 = __updateAdapterOfCategory.a()
            try {
                __updateAdapterOfCategory.d(_stmt, entity)
                _stmt.o()
            } finally {
                __updateAdapterOfCategory.c(_stmt)
            }
            database.q()
        } finally {
            database.n()
        }
    }

    /**
     * Like updateQuestions but runs `Y()` per entity. Duplicates are skipped by OR IGNORE, so one
     * repeated id does not stop the rest of the list.
     */
    override fun insertQuestions(entities: List<Question>) {
        database.b()
        database.c()
        try {
            val _stmt: f_2 = __insertAdapterOfQuestion.a()
            try {
                for (entity in entities) {
                    __insertAdapterOfQuestion.d(_stmt, entity)
                    _stmt.Y()
                }
            } finally {
                __insertAdapterOfQuestion.c(_stmt)
            }
            database.q()
        } finally {
            database.n()
        }
    }

    /**
     * `e(entity)` does the binding and running in one call, wrapped in the same `c()`/`q()`/`n()`
     * pair as the list methods.
     */
    override fun insertCourseCategory(entity: Category) {
        database.b()
        database.c()
        try {
            __insertAdapterOfCourseCategory.e(entity)
            database.q()
        } finally {
            database.n()
        }
    }

    override fun insertTest(atfTest: ExamTest) {
        database.b()
        database.c()
        try {
            __insertAdapterOfTestAtfPast.e(atfTest)
            database.q()
        } finally {
            database.n()
        }
    }

    override fun insertQuestion(question: Question) {
        database.b()
        database.c()
        try {
            __insertAdapterOfQuestion.e(question)
            database.q()
        } finally {
            database.n()
        }
    }

    /**
     * Values are bound before `c()`, so a failure while binding never enters the `c()`…`n()` pair.
     * The inner `finally` runs `n()`, and the outer one returns the statement in every case.
     */
    override fun updateQuestionProgress(uuid: String, numberOfTime: Int, numberOfIncorrect: Int, position: Int, isPass: Boolean) {
        database.b()
        val _stmt: f_2 = __progressStatement.a()
        // Positions run 1 numberOfIncorrect, 2 numberOfTime, 3 position, 4 isPass, 5 uuid. This
        // order must match the placeholders of the statement `__progressStatement` supplies, which
        // is not the order of the parameters.
        _stmt.J(1, numberOfIncorrect.toLong())
        _stmt.J(2, numberOfTime.toLong())
        _stmt.J(3, position.toLong())
        // isPass is stored as 1 or 0.
        val _tmp: Int = if (isPass) 1 else 0
        _stmt.J(4, _tmp.toLong())
        _stmt.k(5, uuid)
        try {
            database.c()
            try {
                _stmt.o()
                database.q()
            } finally {
                database.n()
            }
        } finally {
            __progressStatement.c(_stmt)
        }
    }

    /**
     * Same shape as updateQuestionProgress: position 1 is the bookmark flag as 1/0, position 2 the
     * question id.
     */
    override fun updateBookmark(questionId: String, isBookmarked: Boolean) {
        database.b()
        val _stmt : f_2 = __bookmarkStatement.a()
        val bookmark : Int = if (isBookmarked) 1 else 0
        _stmt.J(1, bookmark.toLong())
        _stmt.k(2, questionId)
        try {
            database.c()
            try {
                _stmt.o()
                database.q()
            }finally {
                database.n()
            }
        }finally {
            __bookmarkStatement.c(_stmt)
        }
    }

    /**
     * Runs on its own or nested inside saveUnlockStates. Position 1 is the flag as 1/0, position 2
     * the question id.
     */
    fun updateUnlock(uuid: String, isPass: Boolean) {
        database.b()
        val _stmt2: f_2 = __unlockStatement.a()
        val _tmp_2: Int = if (isPass) 1 else 0
        _stmt2.J(1, _tmp_2.toLong())
        _stmt2.k(2, uuid)
        try {
            database.c()
            try {
                _stmt2.o()
                database.q()
            } finally {
                database.n()
            }
        } finally {
            __unlockStatement.c(_stmt2)
        }
    }


    /**
     * The statement has no arguments and is built once, outside `call()`. Every run of `call()`
     * reuses the same `_statement`.
     */
    override fun getQuestions(): ah.b_2<List<Question>> {
        // The 0 passed with the SQL matches its zero `?` placeholders.
        val _statement: v_2 = v_2.g("SELECT * FROM Question", 0)
        return d_2.a(database,
            arrayOf<String>("Question"), object : Callable<List<Question>> {
                override fun call(): List<Question> {
                    // Column indexes are looked up by name once per run, before the loop. A
                    // `SELECT *` column order change does not matter, but a renamed column does.
                    val _cursor: Cursor = g2.b_2.b(database, _statement)
                    try {
                        val _cursorIndexOfId: Int = a_2.a(_cursor, "id")
                        val _cursorIndexOfContent: Int = a_2.a(_cursor, "content")
                        val _cursorIndexOfEsContent: Int = a_2.a(_cursor, "esContent")
                        val _cursorIndexOfAnswers: Int = a_2.a(_cursor, "answers")
                        val _cursorIndexOfHandbook: Int = a_2.a(_cursor, "handbook")
                        val _cursorIndexOfEsHandbook: Int = a_2.a(_cursor, "esHandbook")
                        val _cursorIndexOfPositionAnswer: Int = a_2.a(_cursor, "positionAnswer")
                        val _cursorIndexOfNumber: Int = a_2.a(_cursor, "number")
                        val _cursorIndexOfIsBookmark: Int = a_2.a(_cursor, "isBookmark")
                        val _cursorIndexOfIsMission: Int = a_2.a(_cursor, "isMission")
                        val _cursorIndexOfIdCategory: Int = a_2.a(_cursor, "idCategory")
                        val _cursorIndexOfNameCategory: Int = a_2.a(_cursor, "nameCategory")
                        val _cursorIndexOfEsNameCategory: Int = a_2.a(_cursor, "esNameCategory")
                        val _cursorIndexOfIsPastTest: Int = a_2.a(_cursor, "isPastTest")
                        val _cursorIndexOfNumberOfTime: Int = a_2.a(_cursor, "numberOfTime")
                        val _cursorIndexOfNumberIncorrectOfTime: Int = a_2.a(_cursor, "numberIncorrectOfTime")
                        val _cursorIndexOfImageSrc: Int = a_2.a(_cursor, "src")
                        // The list is presized to the row count, so adding rows does not regrow
                        // it.
                        val _result: MutableList<Question> = ArrayList<Question>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: Question
                            val _tmpId: String
                            // id is read without a null check. The column is expected never to
                            // hold NULL.
                            _tmpId = _cursor.getString(_cursorIndexOfId)
                            val _tmpContent: String?
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmpContent = null
                            } else {
                                _tmpContent = _cursor.getString(_cursorIndexOfContent)
                            }
                            val _tmpESContent: String?
                            if (_cursor.isNull(_cursorIndexOfEsContent)) {
                                _tmpESContent = null
                            } else {
                                _tmpESContent = _cursor.getString(_cursorIndexOfEsContent)
                            }
                            val _tmpAnswers: String?
                            if (_cursor.isNull(_cursorIndexOfAnswers)) {
                                _tmpAnswers = null
                            } else {
                                _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers)
                            }
                            val _tmpAnswers1: List<Answer>?
                            _tmpAnswers1 = if (_tmpAnswers == null) null else converters.parseAnswers(_tmpAnswers)
                            val _tmpHandbook: String?
                            if (_cursor.isNull(_cursorIndexOfHandbook)) {
                                _tmpHandbook = null
                            } else {
                                _tmpHandbook = _cursor.getString(_cursorIndexOfHandbook)
                            }
                            val _tmpESHandbook: String?
                            if (_cursor.isNull(_cursorIndexOfEsHandbook)) {
                                _tmpESHandbook = null
                            } else {
                                _tmpESHandbook = _cursor.getString(_cursorIndexOfEsHandbook)
                            }
                            val _tmpPositionAnswer: Int?
                            if (_cursor.isNull(_cursorIndexOfPositionAnswer)) {
                                _tmpPositionAnswer = null
                            } else {
                                _tmpPositionAnswer = _cursor.getInt(_cursorIndexOfPositionAnswer)
                            }
                            val _tmpNumber: Int?
                            if (_cursor.isNull(_cursorIndexOfNumber)) {
                                _tmpNumber = null
                            } else {
                                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber)
                            }
                            val _tmpIsBookmark: Boolean
                            val _tmp: Int
                            // isBookmark, isMission and isPastTest are read as non-null Ints. Any
                            // non-zero value counts as true.
                            _tmp = _cursor.getInt(_cursorIndexOfIsBookmark)
                            _tmpIsBookmark = _tmp != 0
                            val _tmpIsMission: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsMission)
                            _tmpIsMission = _tmp_1 != 0
                            val _tmpIdCategory: String?
                            if (_cursor.isNull(_cursorIndexOfIdCategory)) {
                                _tmpIdCategory = null
                            } else {
                                _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory)
                            }
                            val _tmpNameCategory: String?
                            if (_cursor.isNull(_cursorIndexOfNameCategory)) {
                                _tmpNameCategory = null
                            } else {
                                _tmpNameCategory = _cursor.getString(_cursorIndexOfNameCategory)
                            }
                            val _tmpESNameCategory: String?
                            if (_cursor.isNull(_cursorIndexOfEsNameCategory)) {
                                _tmpESNameCategory = null
                            } else {
                                _tmpESNameCategory = _cursor.getString(_cursorIndexOfEsNameCategory)
                            }
                            val _tmpIsPastTest: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPastTest)
                            _tmpIsPastTest = _tmp_2 != 0
                            val _tmpNumberOfTime: Int
                            _tmpNumberOfTime = _cursor.getInt(_cursorIndexOfNumberOfTime)
                            val _tmpNumberIncorrectOfTime: Int
                            _tmpNumberIncorrectOfTime = _cursor.getInt(_cursorIndexOfNumberIncorrectOfTime)
                            // A NULL src gives a null image, not an Image holding a null src.
                            val _tmpImage: Image?
                            if (_cursor.isNull(_cursorIndexOfImageSrc)) {
                                _tmpImage = null
                            } else {
                                val _tmp_3 = _cursor.getString(_cursorIndexOfImageSrc)
                                _tmpImage = Image(_tmp_3)
                            }
                            // The constructor takes the image fourth, after esContent. That is not
                            // the column order, so check the argument order when fields change.
                            _item = Question(
                                _tmpId, _tmpContent, _tmpESContent, _tmpImage, _tmpAnswers1,
                                _tmpHandbook, _tmpESHandbook, _tmpPositionAnswer, _tmpNumber,
                                _tmpIsBookmark, _tmpIsMission, _tmpIdCategory, _tmpNameCategory,
                                _tmpESNameCategory, _tmpIsPastTest, _tmpNumberOfTime,
                                _tmpNumberIncorrectOfTime
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // The cursor is closed even when reading or parsing a row throws.
                        _cursor.close()
                    }
                }

                // `_statement` outlives each `call()`, because it is reused on every run. It is
                // released only when this Callable is collected.
                protected fun finalize() {
                    _statement.h()
                }
            })
    }

    /**
     * The flag is bound once, when the query object is built. Each call to this method builds a
     * separate query.
     */
    override fun getBookmarkedQuestions(isBookmarked: Boolean): ah.b_2<List<Question>> {
        // The trailing space in the SQL is harmless. The 1 matches the single `?`.
        val _statement = v_2.g("SELECT * FROM Question WHERE isBookmark =? ", 1)
        // Stored bookmarks are 1 or 0, so true selects rows holding exactly 1. Other non-zero
        // values, which read back as true, are not matched.
        val _tmp = if (isBookmarked) 1 else 0
        _statement.J(1, _tmp.toLong())
        return d_2.a(database, arrayOf("Question"), object  : Callable<List<Question>>{
            override fun call(): List<Question> {
                val _cursor = g2.b_2.b(database, _statement)
                try {
                    val _cursorIndexOfId = a_2.a(_cursor, "id")
                    val _cursorIndexOfContent = a_2.a(_cursor, "content")
                    val _cursorIndexOfEsContent = a_2.a(_cursor, "esContent")
                    val _cursorIndexOfAnswers = a_2.a(_cursor, "answers")
                    val _cursorIndexOfHandbook = a_2.a(_cursor, "handbook")
                    val _cursorIndexOfEsHandbook = a_2.a(_cursor, "esHandbook")
                    val _cursorIndexOfPositionAnswer = a_2.a(_cursor, "positionAnswer")
                    val _cursorIndexOfNumber = a_2.a(_cursor, "number")
                    val _cursorIndexOfIsBookmark = a_2.a(_cursor, "isBookmark")
                    val _cursorIndexOfIsMission = a_2.a(_cursor, "isMission")
                    val _cursorIndexOfIdCategory = a_2.a(_cursor, "idCategory")
                    val _cursorIndexOfNameCategory = a_2.a(_cursor, "nameCategory")
                    val _cursorIndexOfEsNameCategory = a_2.a(_cursor, "esNameCategory")
                    val _cursorIndexOfIsPastTest = a_2.a(_cursor, "isPastTest")
                    val _cursorIndexOfNumberOfTime = a_2.a(_cursor, "numberOfTime")
                    val _cursorIndexOfNumberIncorrectOfTime = a_2.a(_cursor, "numberIncorrectOfTime")
                    val _cursorIndexOfImageSrc = a_2.a(_cursor, "src")
                    // Unlike getQuestions, the list is not presized. The result is the same.
                    val _result = mutableListOf<Question>()
                    while (_cursor.moveToNext()) {
                        val _item: Question
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpContent: String?
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent)
                        }
                        val _tmpESContent: String?
                        if (_cursor.isNull(_cursorIndexOfEsContent)) {
                            _tmpESContent = null
                        } else {
                            _tmpESContent = _cursor.getString(_cursorIndexOfEsContent)
                        }
                        val _tmpAnswers: String?
                        if (_cursor.isNull(_cursorIndexOfAnswers)) {
                            _tmpAnswers = null
                        } else {
                            _tmpAnswers = _cursor.getString(_cursorIndexOfAnswers)
                        }
                        val _tmpAnswers1: List<Answer>?
                        _tmpAnswers1 = if (_tmpAnswers == null) null else converters.parseAnswers(_tmpAnswers)
                        val _tmpHandbook: String?
                        if (_cursor.isNull(_cursorIndexOfHandbook)) {
                            _tmpHandbook = null
                        } else {
                            _tmpHandbook = _cursor.getString(_cursorIndexOfHandbook)
                        }
                        val _tmpESHandbook: String?
                        if (_cursor.isNull(_cursorIndexOfEsHandbook)) {
                            _tmpESHandbook = null
                        } else {
                            _tmpESHandbook = _cursor.getString(_cursorIndexOfEsHandbook)
                        }
                        val _tmpPositionAnswer: Int?
                        if (_cursor.isNull(_cursorIndexOfPositionAnswer)) {
                            _tmpPositionAnswer = null
                        } else {
                            _tmpPositionAnswer = _cursor.getInt(_cursorIndexOfPositionAnswer)
                        }
                        val _tmpNumber: Int?
                        if (_cursor.isNull(_cursorIndexOfNumber)) {
                            _tmpNumber = null
                        } else {
                            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber)
                        }
                        val _tmpIsBookmark: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsBookmark)
                        _tmpIsBookmark = _tmp != 0
                        val _tmpIsMission: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMission)
                        _tmpIsMission = _tmp_1 != 0
                        val _tmpIdCategory: String?
                        if (_cursor.isNull(_cursorIndexOfIdCategory)) {
                            _tmpIdCategory = null
                        } else {
                            _tmpIdCategory = _cursor.getString(_cursorIndexOfIdCategory)
                        }
                        val _tmpNameCategory: String?
                        if (_cursor.isNull(_cursorIndexOfNameCategory)) {
                            _tmpNameCategory = null
                        } else {
                            _tmpNameCategory = _cursor.getString(_cursorIndexOfNameCategory)
                        }
                        val _tmpESNameCategory: String?
                        if (_cursor.isNull(_cursorIndexOfEsNameCategory)) {
                            _tmpESNameCategory = null
                        } else {
                            _tmpESNameCategory = _cursor.getString(_cursorIndexOfEsNameCategory)
                        }
                        val _tmpIsPastTest: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPastTest)
                        _tmpIsPastTest = _tmp_2 != 0
                        val _tmpNumberOfTime: Int
                        _tmpNumberOfTime = _cursor.getInt(_cursorIndexOfNumberOfTime)
                        val _tmpNumberIncorrectOfTime: Int
                        _tmpNumberIncorrectOfTime = _cursor.getInt(_cursorIndexOfNumberIncorrectOfTime)
                        val _tmpImage: Image?
                        if (_cursor.isNull(_cursorIndexOfImageSrc)) {
                            _tmpImage = null
                        } else {
                            val _tmp_3 = _cursor.getString(_cursorIndexOfImageSrc)
                            _tmpImage = Image(_tmp_3)
                        }
                        _item = Question(
                            _tmpId,
                            _tmpContent,
                            _tmpESContent,
                            _tmpImage,
                            _tmpAnswers1,
                            _tmpHandbook,
                            _tmpESHandbook,
                            _tmpPositionAnswer,
                            _tmpNumber,
                            _tmpIsBookmark,
                            _tmpIsMission,
                            _tmpIdCategory,
                            _tmpNameCategory,
                            _tmpESNameCategory,
                            _tmpIsPastTest,
                            _tmpNumberOfTime,
                            _tmpNumberIncorrectOfTime
                        )
                        _result.add(_item)
                    }
                    return _result

                } finally {
                    _cursor.close()
                }
            }
            // `_statement` holds the bound flag for every run, so it is released only on
            // collection, not after `call()`.
            protected fun finalize() {
                _statement.h()
            }

        })
    }


    /**
     * Rows map one for one to ExamTest. The id is read as a non-null Long.
     */
    override fun getTests(): ah.b_2<List<ExamTest>> {
        val _statement: v_2 = v_2.g("SELECT * FROM Test", 0)
        return d_2.a(database,
            arrayOf<String>("Test"), object : Callable<List<ExamTest>> {
                override fun call(): List<ExamTest> {

                    val _cursor: Cursor = g2.b_2.b(database, _statement)
                    try {
                        val _cursorIndexOfId: Int = a_2.a(_cursor, "id")
                        val _cursorIndexOfTypeExam: Int = a_2.a(_cursor, "typeExam")
                        val _cursorIndexOfDate: Int = a_2.a(_cursor, "date")
                        val _cursorIndexOfMinutes: Int = a_2.a(_cursor, "minutes")
                        val _cursorIndexOfSecond: Int = a_2.a(_cursor, "second")
                        val _cursorIndexOfQuestions: Int = a_2.a(_cursor, "questions")
                        val _cursorIndexOfState: Int = a_2.a(_cursor, "state")
                        val _cursorIndexOfLicense: Int = a_2.a(_cursor, "license")
                        val _result: MutableList<ExamTest> = ArrayList<ExamTest>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: ExamTest
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpTypeExam: Int?
                            if (_cursor.isNull(_cursorIndexOfTypeExam)) {
                                _tmpTypeExam = null
                            } else {
                                _tmpTypeExam = _cursor.getInt(_cursorIndexOfTypeExam)
                            }
                            val _tmpDate: String?
                            if (_cursor.isNull(_cursorIndexOfDate)) {
                                _tmpDate = null
                            } else {
                                _tmpDate = _cursor.getString(_cursorIndexOfDate)
                            }
                            val _tmpMinutes: String?
                            if (_cursor.isNull(_cursorIndexOfMinutes)) {
                                _tmpMinutes = null
                            } else {
                                _tmpMinutes = _cursor.getString(_cursorIndexOfMinutes)
                            }
                            val _tmpSecond: String?
                            if (_cursor.isNull(_cursorIndexOfSecond)) {
                                _tmpSecond = null
                            } else {
                                _tmpSecond = _cursor.getString(_cursorIndexOfSecond)
                            }
                            val _tmpQuestions: String?
                            if (_cursor.isNull(_cursorIndexOfQuestions)) {
                                _tmpQuestions = null
                            } else {
                                _tmpQuestions = _cursor.getString(_cursorIndexOfQuestions)
                            }
                            // Stored NULL gives a null question list. Other text must be JSON that
                            // `parseQuestions` accepts, as written by the Test insert adapter.
                            val _tmpQuestions1: ArrayList<Question>?
                            _tmpQuestions1 =
                                if (_tmpQuestions == null) null else converters.parseQuestions(
                                    _tmpQuestions
                                )
                            val _tmpState: String?
                            if (_cursor.isNull(_cursorIndexOfState)) {
                                _tmpState = null
                            } else {
                                _tmpState = _cursor.getString(_cursorIndexOfState)
                            }
                            val _tmpLicense: String?
                            if (_cursor.isNull(_cursorIndexOfLicense)) {
                                _tmpLicense = null
                            } else {
                                _tmpLicense = _cursor.getString(_cursorIndexOfLicense)
                            }
                            _item = ExamTest(
                                _tmpId,
                                _tmpTypeExam,
                                _tmpDate,
                                _tmpMinutes,
                                _tmpSecond,
                                _tmpQuestions1,
                                _tmpState,
                                _tmpLicense
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // `_statement` is shared by every run of `call()`, so it is released only on
                // collection.
                protected fun finalize() {
                    _statement.h()
                }
            })
    }

    /**
     * Every CourseCategory row is read. The result lists one Category per row, in table order.
     */
    override fun getCourseCategories(): ah.b_2<List<Category>> {
        val _statement = v_2.g("SELECT * FROM CourseCategory", 0)

        return d_2.a(database, arrayOf("CourseCategory"), object : Callable<List<Category>> {
            override fun call(): List<Category> {
                val _cursor: Cursor = g2.b_2.b(database, _statement)
                try {
                    val _cursorIndexOfLanguage: Int = a_2.a(_cursor, "language")
                    val _cursorIndexOfId: Int = a_2.a(_cursor, "id")
                    val _cursorIndexOfState: Int = a_2.a(_cursor, "state")
                    val _cursorIndexOfVehicle: Int = a_2.a(_cursor, "vehicle")
                    val _cursorIndexOfName: Int = a_2.a(_cursor, "name")
                    val _cursorIndexOfDifficulty: Int = a_2.a(_cursor, "difficulty")
                    val _cursorIndexOfPriority: Int = a_2.a(_cursor, "priority")
                    val _cursorIndexOfNumberOfQuestions: Int = a_2.a(_cursor, "numberOfQuestions")
                    val _cursorIndexOfCreatedAt: Int = a_2.a(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = a_2.a(_cursor, "updatedAt")
                    val _cursorIndexOfV: Int = a_2.a(_cursor, "v")
                    val _cursorIndexOfDescription: Int = a_2.a(_cursor, "description")
                    val _cursorIndexOfSummary: Int = a_2.a(_cursor, "summary")
                    val _cursorIndexOfHandbook: Int = a_2.a(_cursor, "handbook")
                    val _cursorIndexOfUnlock: Int = a_2.a(_cursor, "unlock")
                    val _cursorIndexOfESDescription: Int = a_2.a(_cursor, "esDescription")
                    val _cursorIndexOfESName: Int = a_2.a(_cursor, "esName")
                    val _cursorIndexOfESSummary: Int = a_2.a(_cursor, "esSummary")
                    val _cursorIndexOfPercentComplete: Int = a_2.a(_cursor, "percentComplete")
                    val _cursorIndexOfUnlockAndroid: Int = a_2.a(_cursor, "unlock_android")
                    val _cursorIndexOfIsPaid: Int = a_2.a(_cursor, "isPaid")
                    val _cursorIndexOfTotalQuestions: Int = a_2.a(_cursor, "totalQuestions")
                    val _cursorIndexOfImageSrc: Int = a_2.a(_cursor, "src")
                    val _result: MutableList<Category> = ArrayList<Category>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: Category
                        val _tmpLanguage: ArrayList<String>?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfLanguage)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfLanguage)
                        }
                        // The language column must hold a JSON array of strings, as the adapters
                        // write. Other JSON, or non-string elements, make `asJsonArray` or
                        // `asString` throw, which fails the whole read. "[]" gives an empty list
                        // and NULL gives null.
                        _tmpLanguage = if (_tmp == null) null else run {
                            val list = ArrayList<String>()
                            val jsonArray = JsonParser.parseString(_tmp).asJsonArray
                            for (element: JsonElement in jsonArray) {
                                list.add(element.asString)
                            }
                            return@run list
                        }
                        val _tmpId: String
                        // id and state are read without null checks, matching the adapters, which
                        // always bind them.
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpState: String
                        _tmpState = _cursor.getString(_cursorIndexOfState)
                        val _tmpVehicle: String?
                        if (_cursor.isNull(_cursorIndexOfVehicle)) {
                            _tmpVehicle = null
                        } else {
                            _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpDifficulty: Int?
                        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
                            _tmpDifficulty = null
                        } else {
                            _tmpDifficulty = _cursor.getInt(_cursorIndexOfDifficulty)
                        }
                        val _tmpPriority: Int?
                        if (_cursor.isNull(_cursorIndexOfPriority)) {
                            _tmpPriority = null
                        } else {
                            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority)
                        }
                        val _tmpNumberOfQuestions: Int?
                        if (_cursor.isNull(_cursorIndexOfNumberOfQuestions)) {
                            _tmpNumberOfQuestions = null
                        } else {
                            _tmpNumberOfQuestions = _cursor.getInt(_cursorIndexOfNumberOfQuestions)
                        }
                        val _tmpCreatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt)
                        }
                        val _tmpUpdatedAt: String?
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt)
                        }
                        val _tmpV: Int?
                        if (_cursor.isNull(_cursorIndexOfV)) {
                            _tmpV = null
                        } else {
                            _tmpV = _cursor.getInt(_cursorIndexOfV)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmpSummary: String?
                        if (_cursor.isNull(_cursorIndexOfSummary)) {
                            _tmpSummary = null
                        } else {
                            _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
                        }
                        val _tmpHandbook: String?
                        if (_cursor.isNull(_cursorIndexOfHandbook)) {
                            _tmpHandbook = null
                        } else {
                            _tmpHandbook = _cursor.getString(_cursorIndexOfHandbook)
                        }
                        val _tmpUnlock: Boolean?
                        val _tmp_1: Int?
                        if (_cursor.isNull(_cursorIndexOfUnlock)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfUnlock)
                        }
                        // NULL stays null, and any non-zero value becomes true. unlock,
                        // unlock_android and isPaid all follow this rule.
                        _tmpUnlock = _tmp_1?.let { it != 0 }
                        val _tmpESDescription: String?
                        if (_cursor.isNull(_cursorIndexOfESDescription)) {
                            _tmpESDescription = null
                        } else {
                            _tmpESDescription = _cursor.getString(_cursorIndexOfESDescription)
                        }
                        val _tmpESName: String?
                        if (_cursor.isNull(_cursorIndexOfESName)) {
                            _tmpESName = null
                        } else {
                            _tmpESName = _cursor.getString(_cursorIndexOfESName)
                        }
                        val _tmpESSummary: String?
                        if (_cursor.isNull(_cursorIndexOfESSummary)) {
                            _tmpESSummary = null
                        } else {
                            _tmpESSummary = _cursor.getString(_cursorIndexOfESSummary)
                        }
                        val _tmpPercentComplete: Int?
                        if (_cursor.isNull(_cursorIndexOfPercentComplete)) {
                            _tmpPercentComplete = null
                        } else {
                            _tmpPercentComplete = _cursor.getInt(_cursorIndexOfPercentComplete)
                        }
                        val _tmpUnlockAndroid: Boolean?
                        val _tmp_2: Int?
                        if (_cursor.isNull(_cursorIndexOfUnlockAndroid)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfUnlockAndroid)
                        }
                        _tmpUnlockAndroid = _tmp_2?.let { it != 0 }
                        val _tmpIsPaid: Boolean?
                        val _tmp_3: Int?
                        if (_cursor.isNull(_cursorIndexOfIsPaid)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaid)
                        }
                        _tmpIsPaid = _tmp_3?.let { it != 0 }
                        val _tmpTotalQuestions: Int?
                        if (_cursor.isNull(_cursorIndexOfTotalQuestions)) {
                            _tmpTotalQuestions = null
                        } else {
                            _tmpTotalQuestions = _cursor.getInt(_cursorIndexOfTotalQuestions)
                        }
                        val _tmpImage: Image?
                        if (_cursor.isNull(_cursorIndexOfImageSrc)) {
                            _tmpImage = null
                        } else {
                            val _tmp_4 = _cursor.getString(_cursorIndexOfImageSrc)
                            _tmpImage = Image(_tmp_4)
                        }
                        // The constructor takes the image first and language second, ahead of id.
                        // Keep this order in step with Category's parameters.
                        _item = Category(
                            _tmpImage, _tmpLanguage, _tmpId, _tmpState, _tmpVehicle, _tmpName,
                            _tmpDifficulty, _tmpPriority, _tmpNumberOfQuestions, _tmpCreatedAt,
                            _tmpUpdatedAt, _tmpV, _tmpDescription, _tmpSummary, _tmpHandbook,
                            _tmpUnlock, _tmpESDescription, _tmpESName, _tmpESSummary,
                            _tmpPercentComplete, _tmpUnlockAndroid, _tmpIsPaid, _tmpTotalQuestions
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // Released on collection, because every run of `call()` reuses `_statement`.
            protected fun finalize() {
                _statement.h()
            }
        })
    }

}
