/*
 * Upgrades a bundle database from schema 1 to 2 by adding nullable diff_url and diff_md5 text
 * columns to bundle. Rows stored before the upgrade hold null in both.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Migration1To2 extends androidx.room.migration.Migration {
    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (PatchProxy.applyVoidOneRefs(database, this, Migration1To2.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        // Two statements are needed because SQLite adds only one column per ALTER TABLE.
        database.execSQL("ALTER TABLE bundle ADD COLUMN `diff_url` TEXT");
        database.execSQL("ALTER TABLE bundle ADD COLUMN `diff_md5` TEXT");
    }

    public Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
