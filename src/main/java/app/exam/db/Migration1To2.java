/*
 * Room migration from schema version 1 to 2 that adds a nullable `unlock_android` integer column
 * to the `CourseCategory` table.
 */
package app.exam.db;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `CourseCategory` ADD COLUMN `unlock_android` INTEGER DEFAULT NULL");
    }
}
