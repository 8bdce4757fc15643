/*
 * Upgrades schema 4 to 5 by adding a nullable filters_info text column to bundle. Rows stored
 * before the upgrade hold null in it.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Migration4To5 extends androidx.room.migration.Migration {
    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (PatchProxy.applyVoidOneRefs(database, this, Migration4To5.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        // Room runs this only for a file whose stored version is 4.
        database.execSQL("ALTER TABLE bundle ADD COLUMN `filters_info` TEXT");
    }

    public Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
