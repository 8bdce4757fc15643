/*
 * Upgrades schema 2 to 3 by adding a nullable extra_info text column to bundle. Rows stored before
 * the upgrade hold null there.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Migration2To3 extends androidx.room.migration.Migration {
    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (PatchProxy.applyVoidOneRefs(database, this, Migration2To3.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        // Room runs this only for a file whose stored version is 2.
        database.execSQL("ALTER TABLE bundle ADD COLUMN `extra_info` TEXT");
    }

    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
