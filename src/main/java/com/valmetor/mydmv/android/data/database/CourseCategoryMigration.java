/*
 * Room migration from schema version 3 to 4. It adds a nullable totalQuestions integer column to
 * CourseCategory and then passes the database to a post-migration callback.
 */
package com.valmetor.mydmv.android.data.database;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public final class CourseCategoryMigration extends Migration {

    public final AppDatabase.TotalQuestionsColumnMigration callback = new AppDatabase.TotalQuestionsColumnMigration();
    
    public CourseCategoryMigration() {
        // Room uses this migration only when it upgrades a database from version 3 to version 4.
        super(3, 4);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        ((FrameworkSQLiteDatabase) supportSQLiteDatabase).execSQL("ALTER TABLE `CourseCategory` ADD COLUMN `totalQuestions` INTEGER DEFAULT NULL");
        // This runs after the ALTER, so any work the callback does can see the new column.
        this.callback.onPostMigrate(supportSQLiteDatabase);
    }
    
}
