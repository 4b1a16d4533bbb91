package app.exam.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades schema version 2 to 3 by adding the nullable `isPaid` column to CourseCategory, the one
 * column that sits between the version-2 `unlock_android` and the version-4 `totalQuestions`.
 */
public final class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `CourseCategory` ADD COLUMN `isPaid` INTEGER DEFAULT NULL");
    }
}
