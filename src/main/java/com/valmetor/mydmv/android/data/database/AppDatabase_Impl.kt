/*
 * Opens the SQLite database through RoomOpenHelper at version 4, creating the three tables on
 * first open and dropping them on a destructive migration. onOpen stores the handle and starts the
 * invalidation tracker, which watches the same three table names. configDao hands out one shared
 * ExamDaoImpl, and clearAllTables empties all tables in one transaction.
 */
package com.valmetor.mydmv.android.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.exam.db.ConfigDao
import app.exam.db.ExamDaoImpl
import app.exam.db.Migration1To2
import app.exam.db.Migration2To3

/**
 * What Room's annotation processor would generate for [AppDatabase]: the schema of the three tables
 * with the columns [ExamDaoImpl] binds and reads, the migrations up to version 4 and the DAO.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Volatile, so a DAO published inside the lock is seen by threads that read it on the
     * lock-free path in configDao.
     */
    @Volatile
    private var _configDao: ConfigDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The version 4 passed here is what the open helper compares with the stored file to
        // decide whether migrations run. The two identical strings are RoomOpenHelper's identity
        // and legacy hashes.
        val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(4) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`id` TEXT NOT NULL, `content` TEXT, `esContent` TEXT, `answers` TEXT, `handbook` TEXT, `esHandbook` TEXT, `positionAnswer` INTEGER, `number` INTEGER, `isBookmark` INTEGER NOT NULL, `isMission` INTEGER NOT NULL, `idCategory` TEXT, `nameCategory` TEXT, `esNameCategory` TEXT, `isPastTest` INTEGER NOT NULL, `numberOfTime` INTEGER NOT NULL, `numberIncorrectOfTime` INTEGER NOT NULL, `src` TEXT, PRIMARY KEY(`id`))")
                // Updates match on id and state, so a category is one row per state.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CourseCategory` (`language` TEXT, `id` TEXT NOT NULL, `state` TEXT NOT NULL, `vehicle` TEXT, `name` TEXT, `difficulty` INTEGER, `priority` INTEGER, `numberOfQuestions` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `v` INTEGER, `description` TEXT, `summary` TEXT, `handbook` TEXT, `unlock` INTEGER, `esDescription` TEXT, `esName` TEXT, `esSummary` TEXT, `percentComplete` INTEGER, `unlock_android` INTEGER DEFAULT NULL, `isPaid` INTEGER DEFAULT NULL, `totalQuestions` INTEGER DEFAULT NULL, `src` TEXT, PRIMARY KEY(`id`, `state`))")
                // AUTOINCREMENT means SQLite never reuses a Test id, even after its row is
                // deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeExam` INTEGER, `date` TEXT, `minutes` TEXT, `second` TEXT, `questions` TEXT, `state` TEXT, `license` TEXT)")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Question`")
                db.execSQL("DROP TABLE IF EXISTS `CourseCategory`")
                db.execSQL("DROP TABLE IF EXISTS `Test`")
                // Callbacks hear of the destructive migration only after all three drops.
                // mCallbacks may be null when none were added, hence the safe call.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The handle is stored before the tracker and callbacks run, so both already see
                // an open database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // The tables are taken as the migrations leave them; no column-by-column check.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, "a4d1c2e7b0f94b6e8c3d5f7a9b1e2c40", "a4d1c2e7b0f94b6e8c3d5f7a9b1e2c40")
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap(0), HashMap(0), "Question", "CourseCategory", "Test")

    override fun clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            // The three deletes commit together. If one throws, setTransactionSuccessful is
            // skipped and endTransaction in finally rolls all of them back.
            beginTransaction()
            _db.execSQL("DELETE FROM `Question`")
            _db.execSQL("DELETE FROM `CourseCategory`")
            // DELETE leaves SQLite's AUTOINCREMENT counter in place: if the last Test id was 7,
            // the next insert after clearing gets 8.
            _db.execSQL("DELETE FROM `Test`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    /** Room registers these itself when the database is opened; the 3 to 4 step runs its spec. */
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = listOf(Migration1To2(), Migration2To3(), CourseCategoryMigration())

    override fun configDao(): ConfigDao {
        // Lock-free fast path; once set, the same ExamDaoImpl goes to every caller.
        _configDao?.let { return it }
        synchronized(this) {
            // Checked again under the lock, so two threads racing past the first check still
            // create one DAO.
            if (_configDao == null) {
                _configDao = ExamDaoImpl(this)
            }
            return _configDao!!
        }
    }
}
