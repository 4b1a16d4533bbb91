/*
 * Declares the type the rest of the app holds. configDao is its single data access point, and
 * AppDatabase_Impl supplies the open helper, invalidation tracker and DAO instance behind it.
 */
package com.valmetor.mydmv.android.data.database

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import app.exam.db.ConfigDao

/**
 * The app's Room database ("database"): the tables Question, CourseCategory and Test at schema
 * version 4. Room builds [AppDatabase_Impl] by name.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun configDao(): ConfigDao

    /** Spec of the 3 to 4 migration, which adds `totalQuestions` to CourseCategory; nothing to do after it. */
    class TotalQuestionsColumnMigration : AutoMigrationSpec
}
