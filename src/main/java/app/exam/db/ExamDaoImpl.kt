/*
 * Stores exam data in a Room database and reads it back: questions, course categories and past
 * tests each map to one table (`Question`, `CourseCategory`, `Test`). Writes go through statement
 * adapters that bind entity fields by position and run inside a begin/successful/end transaction.
 * Reads return Flows that run the SELECT again whenever the watched table changes. Lists are
 * stored as JSON strings, booleans as 1 or 0, and an image only as its `src` string. Every
 * statement taken with `acquire()` is handed back with `release()` in a `finally`, and each Flow's
 * query object is released only when its Callable is finalized.
 */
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
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Every adapter and statement holder below is created once, with the class, against the same
 * `database`. Calls on one instance therefore share them: each method acquires a statement, uses
 * it and releases it before returning.
 */
@Suppress("unchecked_cast")
class ExamDaoImpl(val database : RoomDatabase) : ConfigDao {

    /**
     * Used only on the read path, to turn the `answers` and `questions` JSON columns back into
     * lists. The write path calls `Gson().toJson` directly, so both sides must agree on the JSON
     * shape.
     */
    private val converters : QuestionJsonParser = QuestionJsonParser()

    /**
     * Shared by `insertQuestions` and `insertQuestion`. Because the SQL is INSERT OR IGNORE, a row
     * that hits a constraint conflict is skipped without an error instead of replacing the stored
     * question.
     */
    private val __insertAdapterOfQuestion = object : EntityInsertionAdapter<Question>(database) {

        // Bind positions 1 to 17 follow the column list in `createQuery()` one for one. Adding, removing or
        // reordering a column means changing both, or values land in the wrong columns.
        public override fun bind(statement: SupportSQLiteStatement?, entity: Question) {
            // The parameter is declared nullable, so this check fails with an exception before any
            // value is bound rather than failing partway through the bindings.
            requireNotNull(statement)
            statement.bindString(1, entity.id)
            if (entity.content == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, entity.content)
            }
            if (entity.esContent == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.esContent)
            }
            // A new Gson instance serializes the answers list on every bind. A null list becomes
            // SQL NULL and an empty list becomes the text `[]`, so after a round trip the two read
            // back differently.
            val _tmp: String? = entity.answers?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmp)
            }
            if (entity.handbook == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.handbook)
            }
            if (entity.esHandbook == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.esHandbook)
            }
            if (entity.positionAnswer == null) {
                statement.bindNull(7)
            } else {
                // SQLite binds integers as 64-bit values, so each Int is widened with `toLong()`.
                // The `!!` comes after the null check on the line above.
                statement.bindLong(7, entity.positionAnswer!!.toLong())
            }
            if (entity.number == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, entity.number!!.toLong())
            }
            // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so a
            // stored 2 would also read back as true.
            val _tmp_1: Int = if (entity.isBookmark) {
                1
            } else {
                0
            }
            statement.bindLong(9, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.isMission) {
                1
            } else {
                0
            }
            statement.bindLong(10, _tmp_2.toLong())
            if (entity.idCategory == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.idCategory!!)
            }
            if (entity.nameCategory == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, entity.nameCategory!!)
            }
            if (entity.esNameCategory == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.esNameCategory!!)
            }
            val _tmp_3: Int = if (entity.isPastTest) {
                1
            } else {
                0
            }
            statement.bindLong(14, _tmp_3.toLong())
            // These two counters are non-null Ints with no NULL branch, so a question always
            // stores a number here, 0 included.
            statement.bindLong(15, entity.numberOfTime.toLong())
            statement.bindLong(16, entity.numberIncorrectOfTime.toLong())
            // Only the image's `src` string is stored. The readers rebuild an `Image` from that
            // one string, so nothing else on the image survives a round trip.
            val _tmp_4 : String? = entity.image?.src
            if (_tmp_4 == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, _tmp_4)
            }
        }

        // Under OR IGNORE, `executeInsert()` returns -1 for a skipped row. The callers in this
        // class discard that value, so a skipped duplicate cannot be told apart from a successful
        // insert.
        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `Question` (`id`,`content`,`esContent`,`answers`,`handbook`,`esHandbook`,`positionAnswer`,`number`,`isBookmark`,`isMission`,`idCategory`,`nameCategory`,`esNameCategory`,`isPastTest`,`numberOfTime`,`numberIncorrectOfTime`,`src`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Used only by `insertCourseCategory`. It writes the same 23 columns, in the same order, as
     * the SET list of the update adapter, so a column change has to be made in both.
     */
    private val __insertAdapterOfCourseCategory = object : EntityInsertionAdapter<Category>(database) {

        // Bind positions 1 to 23 must match the column list in `createQuery()` below, which starts with
        // `language`, not `id`.
        public override fun bind(statement: SupportSQLiteStatement?, entity: Category) {
            requireNotNull(statement)
            // The language list is stored as a JSON array. `getCourseCategories` reads it back
            // with `JsonParser` and expects every element to be a string.
            val _tmp: String? = entity.language?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, _tmp)
            }
            // `id` and `state` are bound with no NULL branch, because they are the non-null
            // strings that the update's WHERE clause matches on.
            statement.bindString(2, entity.id)
            statement.bindString(3, entity.state)
            if (entity.vehicle == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.vehicle)
            }
            if (entity.name == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.name)
            }
            if (entity.difficulty == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, entity.difficulty!!.toLong())
            }
            if (entity.priority == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, entity.priority!!.toLong())
            }
            if (entity.numberOfQuestions == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, entity.numberOfQuestions!!.toLong())
            }
            if (entity.createdAt == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, entity.createdAt)
            }
            if (entity.updatedAt == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.updatedAt)
            }
            if (entity.v == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, entity.v!!.toLong())
            }
            if (entity.description == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, entity.description)
            }
            if (entity.summary == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.summary)
            }
            if (entity.handbook == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, entity.handbook)
            }
            // `unlock` has three states: null is stored as NULL, true as 1 and false as 0. The
            // reader maps them back the same way.
            val _tmp_1: Int? = entity.unlock?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmp_1.toLong())
            }
            if (entity.esDescription == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, entity.esDescription)
            }
            if (entity.esName == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, entity.esName)
            }
            if (entity.esSummary == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, entity.esSummary)
            }
            if (entity.percentComplete == null) {
                statement.bindNull(19)
            } else {
                statement.bindLong(19, entity.percentComplete!!.toLong())
            }
            // The property `unlockAndroid` is written to the column `unlock_android`. The reader
            // in `getCourseCategories` looks that column up by the underscored name.
            val _tmp_2: Int? = entity.unlockAndroid?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, _tmp_2.toLong())
            }
            val _tmp_3: Int? = entity.isPaid?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.bindNull(21)
            } else {
                statement.bindLong(21, _tmp_3.toLong())
            }
            if (entity.totalQuestions == null) {
                statement.bindNull(22)
            } else {
                statement.bindLong(22, entity.totalQuestions!!.toLong())
            }
            val _tmp_4: String? = entity.image?.src
            if (_tmp_4 == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, _tmp_4)
            }
        }

        override fun createQuery(): String {
            // As with questions, a row that conflicts on insert is skipped silently, so an
            // existing category is kept unchanged. Use `updateCourseCategory` to change it.
            return "INSERT OR IGNORE INTO `CourseCategory` (`language`,`id`,`state`,`vehicle`,`name`,`difficulty`,`priority`,`numberOfQuestions`,`createdAt`,`updatedAt`,`v`,`description`,`summary`,`handbook`,`unlock`,`esDescription`,`esName`,`esSummary`,`percentComplete`,`unlock_android`,`isPaid`,`totalQuestions`,`src`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }
    /**
     * Binds the 8 columns of the Test table in the order of the column list in `createQuery()`.
     */
    private val __insertAdapterOfTestAtfPast = object : EntityInsertionAdapter<ExamTest>(database) {

        public override fun bind(statement: SupportSQLiteStatement?, entity: ExamTest) {
            requireNotNull(statement)
            // id is bound even when 0. The SQL in `createQuery()` turns 0 into NULL.
            statement.bindLong(1, entity.id.toLong())
            if (entity.typeExam == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, entity.typeExam!!.toLong())
            }
            if (entity.date == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.date)
            }
            if (entity.minutes == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.minutes)
            }
            if (entity.second == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.second)
            }
            // Each stored test keeps its questions as one JSON string. `getTests` turns it back
            // into a list with `converters.parseQuestions`.
            val _tmp: String? = entity.questions?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmp)
            }
            if (entity.state == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, entity.state)
            }
            if (entity.license == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, entity.license)
            }
        }

        override fun createQuery(): String {
            return "INSERT OR IGNORE INTO `Test` (`id`,`typeExam`,`date`,`minutes`,`second`,`questions`,`state`,`license`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        }
    }

    /**
     * Supplies the statement that `updateQuestions` binds and runs once per question, through
     * `acquire()`, `bind()` and `release()`.
     */
    private val __questionUpdateAdapter : QuestionDeleteAdapter = QuestionDeleteAdapter(database)

    /**
     * Binds 25 positions: 1 to 23 fill the SET list in the same order as the insert adapter, and
     * 24 and 25 fill the WHERE clause.
     */
    private val __updateAdapterOfCategory = object : EntityDeletionOrUpdateAdapter<Category>(database) {

        // Unlike the insert adapters, the statement parameter here is non-null, so no
        // `requireNotNull` check is needed.
        public override fun bind(statement: SupportSQLiteStatement, entity: Category) {
            val _tmp: String? = entity.language?.let { Gson().toJson(it) }
            if (_tmp == null) {
                statement.bindNull(1)
            } else {
                statement.bindString(1, _tmp)
            }
            statement.bindString(2, entity.id)
            statement.bindString(3, entity.state)
            if (entity.vehicle == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.vehicle)
            }
            if (entity.name == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.name)
            }
            if (entity.difficulty == null) {
                statement.bindNull(6)
            } else {
                statement.bindLong(6, entity.difficulty!!.toLong())
            }
            if (entity.priority == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, entity.priority!!.toLong())
            }
            if (entity.numberOfQuestions == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, entity.numberOfQuestions!!.toLong())
            }
            if (entity.createdAt == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, entity.createdAt)
            }
            if (entity.updatedAt == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.updatedAt)
            }
            if (entity.v == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, entity.v!!.toLong())
            }
            if (entity.description == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, entity.description)
            }
            if (entity.summary == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.summary)
            }
            if (entity.handbook == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, entity.handbook)
            }
            val _tmp_1: Int? = entity.unlock?.let { if (it) 1 else 0 }
            if (_tmp_1 == null) {
                statement.bindNull(15)
            } else {
                statement.bindLong(15, _tmp_1.toLong())
            }
            if (entity.esDescription == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, entity.esDescription)
            }
            if (entity.esName == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, entity.esName)
            }
            if (entity.esSummary == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, entity.esSummary)
            }
            if (entity.percentComplete == null) {
                statement.bindNull(19)
            } else {
                statement.bindLong(19, entity.percentComplete!!.toLong())
            }
            val _tmp_2: Int? = entity.unlockAndroid?.let { if (it) 1 else 0 }
            if (_tmp_2 == null) {
                statement.bindNull(20)
            } else {
                statement.bindLong(20, _tmp_2.toLong())
            }
            val _tmp_3: Int? = entity.isPaid?.let { if (it) 1 else 0 }
            if (_tmp_3 == null) {
                statement.bindNull(21)
            } else {
                statement.bindLong(21, _tmp_3.toLong())
            }
            if (entity.totalQuestions == null) {
                statement.bindNull(22)
            } else {
                statement.bindLong(22, entity.totalQuestions!!.toLong())
            }
            val _tmp_4: String? = entity.image?.src
            if (_tmp_4 == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, _tmp_4)
            }
            // The WHERE values come from the same entity as the SET values, so only a row whose
            // stored `id` and `state` already equal the entity's is updated. For example, with a
            // stored row (id "a", state "old") and an entity with state "new", no row matches.
            statement.bindString(24, entity.id)
            statement.bindString(25, entity.state)
        }

        override fun createQuery(): String {
            // UPDATE OR IGNORE skips a row whose new values would break a constraint. It raises no
            // error, and `executeUpdateDelete()` then reports 0 for that row.
            return "UPDATE OR IGNORE `CourseCategory` SET `language` = ?,`id` = ?,`state` = ?,`vehicle` = ?,`name` = ?,`difficulty` = ?,`priority` = ?,`numberOfQuestions` = ?,`createdAt` = ?,`updatedAt` = ?,`v` = ?,`description` = ?,`summary` = ?,`handbook` = ?,`unlock` = ?,`esDescription` = ?,`esName` = ?,`esSummary` = ?,`percentComplete` = ?,`unlock_android` = ?,`isPaid` = ?,`totalQuestions` = ?,`src` = ? WHERE `id` = ? AND `state` = ?"
        }
    }

    /**
     * Statement holder used only by `updateBookmark`, acquired and released around each call.
     */
    private val __bookmarkStatement : QuestionBookmarkUpdate = QuestionBookmarkUpdate(database)


    /**
     * Statement holder used only by `updateQuestionProgress`. Its five placeholders are filled in
     * the order set in that method.
     */
    private val __progressStatement: QuestionStatsUpdate = QuestionStatsUpdate(database)

    /**
     * Statement holder used only by `updateUnlock`, which `saveUnlockStates` calls once per map
     * entry.
     */
    private val __unlockStatement: QuestionMissionUpdate = QuestionMissionUpdate(database)
    /**
     * Each entry calls updateUnlock, which runs its own transaction inside the outer begin…end pair.
     * The outer `setTransactionSuccessful()` is reached only if every entry finished without
     * throwing. An empty map just begins, marks successful and ends.
     */
    override fun saveUnlockStates(listMission: Map<String, Boolean>) {
        // This outer transaction holds every inner `updateUnlock` transaction. The inner ones only
        // nest, so nothing is committed until the outer `endTransaction()` runs after being marked
        // successful.
        database.beginTransaction()
        try {
            for ((idQuestion, value) in listMission){
                // If the third entry throws, the loop stops and `setTransactionSuccessful()` is
                // skipped. The outer `endTransaction()` then rolls back the first two updates as
                // well.
                updateUnlock(idQuestion, value)
            }
            database.setTransactionSuccessful()
        }finally {
            database.endTransaction()
        }
    }

    /**
     * One statement from the adapter is reused for every entity: `bind`, then `executeUpdateDelete()`.
     * `release(_stmt)` in the inner `finally` hands it back even when a bind or run throws. An empty
     * list still runs the full begin/successful/end transaction.
     */
    override fun updateQuestions(entities: List<Question>) {
        // Room throws here if the calling thread is inside a suspending transaction. This blocking
        // method must not run inside one.
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // The statement is taken inside the outer `try`, so `endTransaction()` still runs if `acquire()` itself
            // throws.
            val _stmt: SupportSQLiteStatement = __questionUpdateAdapter.acquire()
            try {
                for (entity in entities) {
                    __questionUpdateAdapter.bind(_stmt, entity)
                    // The row count this returns is discarded, so the caller is not told when an
                    // entity changed no row.
                    _stmt.executeUpdateDelete()
                }
            } finally {
                __questionUpdateAdapter.release(_stmt)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Updates one category in its own transaction. The row is found by the entity's current `id`
     * and `state`, as set in the update adapter.
     */
    override fun updateCourseCategory(entity: Category) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _stmt: SupportSQLiteStatement = __updateAdapterOfCategory.acquire()
            try {
                __updateAdapterOfCategory.bind(_stmt, entity)
                // Returns 0 when no stored row matches both `id` and `state`, or when OR IGNORE
                // skipped the update. The value is not passed back to the caller.
                _stmt.executeUpdateDelete()
            } finally {
                __updateAdapterOfCategory.release(_stmt)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Like updateQuestions but runs `executeInsert()` per entity. Duplicates are skipped by OR IGNORE, so one
     * repeated id does not stop the rest of the list.
     */
    override fun insertQuestions(entities: List<Question>) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val _stmt: SupportSQLiteStatement = __insertAdapterOfQuestion.acquire()
            try {
                for (entity in entities) {
                    __insertAdapterOfQuestion.bind(_stmt, entity)
                    // Each call returns the new row id, or -1 when OR IGNORE skipped the row. The
                    // value is discarded, so one duplicate does not stop the loop.
                    _stmt.executeInsert()
                }
            } finally {
                __insertAdapterOfQuestion.release(_stmt)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * `insert(entity)` does the binding and running in one call, wrapped in the same transaction
     * pair as the list methods.
     */
    override fun insertCourseCategory(entity: Category) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // `insert(entity)` acquires the adapter's statement, binds it, runs it and releases
            // it. That is why there is no explicit acquire/release pair here, unlike in the list
            // methods.
            __insertAdapterOfCourseCategory.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Inserts one past test. An `id` of 0 is handed to the `nullif` in the adapter's SQL, so a new
     * test can be saved without choosing an id in the code.
     */
    override fun insertTest(atfTest: ExamTest) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // A conflicting test row is skipped by OR IGNORE with no signal back to the caller.
            __insertAdapterOfTestAtfPast.insert(atfTest)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Inserts a single question through the same adapter as `insertQuestions`, so the same
     * duplicate-skipping rule applies.
     */
    override fun insertQuestion(question: Question) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // `insert` wraps acquire, bind, execute and release in one call, inside this method's
            // transaction.
            __insertAdapterOfQuestion.insert(question)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Values are bound before `beginTransaction()`, so a failure while binding never enters the
     * transaction. The inner `finally` ends it, and the outer one releases the statement in every case.
     */
    override fun updateQuestionProgress(uuid: String, numberOfTime: Int, numberOfIncorrect: Int, position: Int, isPass: Boolean) {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __progressStatement.acquire()
        // The bind order differs from the parameter order. Position 1 takes `numberOfIncorrect`
        // and position 2 takes `numberOfTime`, even though the parameters list `numberOfTime`
        // first. Any change must keep these positions matched to the statement's placeholders.
        _stmt.bindLong(1, numberOfIncorrect.toLong())
        _stmt.bindLong(2, numberOfTime.toLong())
        _stmt.bindLong(3, position.toLong())
        // `isPass` is stored as 1 or 0, the same encoding the readers decode with `!= 0`.
        val _tmp: Int = if (isPass) 1 else 0
        _stmt.bindLong(4, _tmp.toLong())
        // The question id goes last, at position 5, after all four values.
        _stmt.bindString(5, uuid)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            __progressStatement.release(_stmt)
        }
    }

    /**
     * Sets one question's bookmark flag as 1 or 0. Binding happens before the transaction starts,
     * and the statement is released in the outer `finally` even if the run throws.
     */
    override fun updateBookmark(questionId: String, isBookmarked: Boolean) {
        database.assertNotSuspendingTransaction()
        val _stmt : SupportSQLiteStatement = __bookmarkStatement.acquire()
        val bookmark : Int = if (isBookmarked) 1 else 0
        // Writing only 1 or 0 is what lets `getBookmarkedQuestions` match bookmarked rows with a
        // plain equality test.
        _stmt.bindLong(1, bookmark.toLong())
        _stmt.bindString(2, questionId)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            }finally {
                database.endTransaction()
            }
        }finally {
            __bookmarkStatement.release(_stmt)
        }
    }

    /**
     * Not an override, but public. `saveUnlockStates` calls it once per entry, and in that case
     * its own begin/end nests inside the caller's transaction instead of committing by itself.
     */
    fun updateUnlock(uuid: String, isPass: Boolean) {
        database.assertNotSuspendingTransaction()
        val _stmt2: SupportSQLiteStatement = __unlockStatement.acquire()
        val _tmp_2: Int = if (isPass) 1 else 0
        // Position 1 takes the flag as 1 or 0 and position 2 takes the question id.
        _stmt2.bindLong(1, _tmp_2.toLong())
        _stmt2.bindString(2, uuid)
        try {
            database.beginTransaction()
            try {
                _stmt2.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            __unlockStatement.release(_stmt2)
        }
    }


    /**
     * The statement has no arguments and is acquired once per `getQuestions()` call. Every Flow
     * re-run reuses it, which is why it is released only in `finalize` and not after each query.
     */
    override fun getQuestions(): Flow<List<Question>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Question", 0)
        // `false` means the query is not wrapped in a transaction. `arrayOf("Question")` is the
        // table whose changes make the Flow run `call()` again and emit a fresh list.
        return CoroutinesRoom.createFlow(database, false,
            arrayOf<String>("Question"), object : Callable<List<Question>> {
                override fun call(): List<Question> {
                    // Each run opens a new cursor on the shared statement. The `finally` below
                    // closes it whether mapping succeeds or throws.
                    val _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        // Column indexes are looked up by name on every run, so the physical
                        // column order does not matter. A missing column throws here before any
                        // row is read.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfContent: Int = getColumnIndexOrThrow(_cursor, "content")
                        val _cursorIndexOfEsContent: Int = getColumnIndexOrThrow(_cursor, "esContent")
                        val _cursorIndexOfAnswers: Int = getColumnIndexOrThrow(_cursor, "answers")
                        val _cursorIndexOfHandbook: Int = getColumnIndexOrThrow(_cursor, "handbook")
                        val _cursorIndexOfEsHandbook: Int = getColumnIndexOrThrow(_cursor, "esHandbook")
                        val _cursorIndexOfPositionAnswer: Int = getColumnIndexOrThrow(_cursor, "positionAnswer")
                        val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_cursor, "number")
                        val _cursorIndexOfIsBookmark: Int = getColumnIndexOrThrow(_cursor, "isBookmark")
                        val _cursorIndexOfIsMission: Int = getColumnIndexOrThrow(_cursor, "isMission")
                        val _cursorIndexOfIdCategory: Int = getColumnIndexOrThrow(_cursor, "idCategory")
                        val _cursorIndexOfNameCategory: Int = getColumnIndexOrThrow(_cursor, "nameCategory")
                        val _cursorIndexOfEsNameCategory: Int = getColumnIndexOrThrow(_cursor, "esNameCategory")
                        val _cursorIndexOfIsPastTest: Int = getColumnIndexOrThrow(_cursor, "isPastTest")
                        val _cursorIndexOfNumberOfTime: Int = getColumnIndexOrThrow(_cursor, "numberOfTime")
                        val _cursorIndexOfNumberIncorrectOfTime: Int = getColumnIndexOrThrow(_cursor, "numberIncorrectOfTime")
                        val _cursorIndexOfImageSrc: Int = getColumnIndexOrThrow(_cursor, "src")
                        // The list is sized from the cursor's row count, so it does not need to
                        // grow as rows are added.
                        val _result: MutableList<Question> = ArrayList<Question>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: Question
                            val _tmpId: String
                            // `id` is read with no null check, because the Question model holds it
                            // as a non-null String.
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
                            // The stored 1 or 0 is turned back into a Boolean with `!= 0`.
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
                            // These arguments are positional and follow the constructor, whose
                            // order differs from the column order: the image comes fourth, before
                            // the answers. Keep that order when adding fields.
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
                        _cursor.close()
                    }
                }

                // The shared query object is released only when this Callable is
                // garbage-collected, because every re-run of the Flow uses it again.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * The bookmark value is bound once, when the Flow is built. Every later re-run uses that same
     * binding, so a different filter needs a new call.
     */
    override fun getBookmarkedQuestions(isBookmarked: Boolean): Flow<List<Question>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM Question WHERE isBookmark =? ", 1)
        val _tmp = if (isBookmarked) 1 else 0
        // true binds 1 and false binds 0. For example, `getBookmarkedQuestions(true)` emits only
        // rows whose `isBookmark` equals 1.
        _statement.bindLong(1, _tmp.toLong())
        // Watches the `Question` table, so bookmarking or unbookmarking a question makes the Flow
        // emit again with the filter re-applied.
        return CoroutinesRoom.createFlow(database, false, arrayOf("Question"), object  : Callable<List<Question>>{
            override fun call(): List<Question> {
                val _cursor = query(database, _statement, false, null)
                try {
                    // The same name-based index lookup as in `getQuestions`. The mapping below
                    // matches it field for field, so a schema change has to be made in both
                    // readers.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfContent = getColumnIndexOrThrow(_cursor, "content")
                    val _cursorIndexOfEsContent = getColumnIndexOrThrow(_cursor, "esContent")
                    val _cursorIndexOfAnswers = getColumnIndexOrThrow(_cursor, "answers")
                    val _cursorIndexOfHandbook = getColumnIndexOrThrow(_cursor, "handbook")
                    val _cursorIndexOfEsHandbook = getColumnIndexOrThrow(_cursor, "esHandbook")
                    val _cursorIndexOfPositionAnswer = getColumnIndexOrThrow(_cursor, "positionAnswer")
                    val _cursorIndexOfNumber = getColumnIndexOrThrow(_cursor, "number")
                    val _cursorIndexOfIsBookmark = getColumnIndexOrThrow(_cursor, "isBookmark")
                    val _cursorIndexOfIsMission = getColumnIndexOrThrow(_cursor, "isMission")
                    val _cursorIndexOfIdCategory = getColumnIndexOrThrow(_cursor, "idCategory")
                    val _cursorIndexOfNameCategory = getColumnIndexOrThrow(_cursor, "nameCategory")
                    val _cursorIndexOfEsNameCategory = getColumnIndexOrThrow(_cursor, "esNameCategory")
                    val _cursorIndexOfIsPastTest = getColumnIndexOrThrow(_cursor, "isPastTest")
                    val _cursorIndexOfNumberOfTime = getColumnIndexOrThrow(_cursor, "numberOfTime")
                    val _cursorIndexOfNumberIncorrectOfTime = getColumnIndexOrThrow(_cursor, "numberIncorrectOfTime")
                    val _cursorIndexOfImageSrc = getColumnIndexOrThrow(_cursor, "src")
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
                        // Uses the same positional constructor order as `getQuestions`, with the
                        // image fourth, so both readers must change together.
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
            // Releases the statement bound with the bookmark value once this Callable is
            // collected.
            protected fun finalize() {
                _statement.release()
            }

        })
    }


    /**
     * Re-runs and emits whenever the `Test` table changes, for example after `insertTest`. The
     * query object lives for as long as the Callable.
     */
    override fun getTests(): Flow<List<ExamTest>> {
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Test", 0)
        return CoroutinesRoom.createFlow(database, false,
            arrayOf<String>("Test"), object : Callable<List<ExamTest>> {
                override fun call(): List<ExamTest> {

                    val _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfTypeExam: Int = getColumnIndexOrThrow(_cursor, "typeExam")
                        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
                        val _cursorIndexOfMinutes: Int = getColumnIndexOrThrow(_cursor, "minutes")
                        val _cursorIndexOfSecond: Int = getColumnIndexOrThrow(_cursor, "second")
                        val _cursorIndexOfQuestions: Int = getColumnIndexOrThrow(_cursor, "questions")
                        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                        val _cursorIndexOfLicense: Int = getColumnIndexOrThrow(_cursor, "license")
                        val _result: MutableList<ExamTest> = ArrayList<ExamTest>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: ExamTest
                            val _tmpId: Long
                            // `id` is read as a Long with no null check, matching the model's
                            // non-null id.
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
                            // The questions JSON is parsed into an `ArrayList<Question>` only when
                            // the column is not NULL. A NULL column gives a null list.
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
                            // Unlike Question and Category, this constructor takes the fields in
                            // the same order as the columns.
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

                // Releases the query object only when the Callable is finalized, because each
                // re-run of `call()` reuses it.
                protected fun finalize() {
                    _statement.release()
                }
            })
    }

    /**
     * Emits all categories and runs again whenever `CourseCategory` changes, including after
     * `insertCourseCategory` or `updateCourseCategory`.
     */
    override fun getCourseCategories(): Flow<List<Category>> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM CourseCategory", 0)

        return CoroutinesRoom.createFlow(database, false, arrayOf("CourseCategory"), object : Callable<List<Category>> {
            override fun call(): List<Category> {
                val _cursor: Cursor = query(database, _statement, false, null)
                try {
                    // Columns are looked up by name, including `unlock_android` and `src`, so the
                    // names here must match the ones in the insert and update SQL.
                    val _cursorIndexOfLanguage: Int = getColumnIndexOrThrow(_cursor, "language")
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
                    val _cursorIndexOfVehicle: Int = getColumnIndexOrThrow(_cursor, "vehicle")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfDifficulty: Int = getColumnIndexOrThrow(_cursor, "difficulty")
                    val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
                    val _cursorIndexOfNumberOfQuestions: Int = getColumnIndexOrThrow(_cursor, "numberOfQuestions")
                    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(_cursor, "createdAt")
                    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_cursor, "updatedAt")
                    val _cursorIndexOfV: Int = getColumnIndexOrThrow(_cursor, "v")
                    val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
                    val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, "summary")
                    val _cursorIndexOfHandbook: Int = getColumnIndexOrThrow(_cursor, "handbook")
                    val _cursorIndexOfUnlock: Int = getColumnIndexOrThrow(_cursor, "unlock")
                    val _cursorIndexOfESDescription: Int = getColumnIndexOrThrow(_cursor, "esDescription")
                    val _cursorIndexOfESName: Int = getColumnIndexOrThrow(_cursor, "esName")
                    val _cursorIndexOfESSummary: Int = getColumnIndexOrThrow(_cursor, "esSummary")
                    val _cursorIndexOfPercentComplete: Int = getColumnIndexOrThrow(_cursor, "percentComplete")
                    val _cursorIndexOfUnlockAndroid: Int = getColumnIndexOrThrow(_cursor, "unlock_android")
                    val _cursorIndexOfIsPaid: Int = getColumnIndexOrThrow(_cursor, "isPaid")
                    val _cursorIndexOfTotalQuestions: Int = getColumnIndexOrThrow(_cursor, "totalQuestions")
                    val _cursorIndexOfImageSrc: Int = getColumnIndexOrThrow(_cursor, "src")
                    // The result is sized from the cursor's row count before mapping starts.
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
                        // Turns the stored JSON array back into a list of strings. For example,
                        // `["en","es"]` becomes a two-element list. Text that is not a JSON array,
                        // or an element that is not a string, makes Gson throw, and the cursor is
                        // still closed by the `finally`.
                        _tmpLanguage = if (_tmp == null) null else run {
                            val list = ArrayList<String>()
                            val jsonArray = JsonParser.parseString(_tmp).asJsonArray
                            for (element: JsonElement in jsonArray) {
                                list.add(element.asString)
                            }
                            return@run list
                        }
                        val _tmpId: String
                        // `id` and `state` are read without null checks, matching the non-null
                        // bindings on the write side.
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
                        // NULL stays null, 0 becomes false and any other number becomes true,
                        // which keeps the three states written by the adapters.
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
                        // The same three-state decoding, applied to the `unlock_android` column.
                        _tmpUnlockAndroid = _tmp_2?.let { it != 0 }
                        val _tmpIsPaid: Boolean?
                        val _tmp_3: Int?
                        if (_cursor.isNull(_cursorIndexOfIsPaid)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsPaid)
                        }
                        // `isPaid` is decoded the same way, so a NULL column gives a null value,
                        // not false.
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
                        // The constructor takes the image first and the language list second, so
                        // the arguments do not follow the column order. Keep this exact positional
                        // order when the model changes.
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

            // Releases the category query object only when this Callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

}
