/*
 * Upgrades schema 8 to 9 by adding the compressState integer column to bundle, with 0 for existing
 * rows.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Migration8To9 extends androidx.room.migration.Migration {
    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (PatchProxy.applyVoidOneRefs(database, this, Migration8To9.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        // Among the shown queries, only BundleDao.updateVersion writes this column.
        database.execSQL("ALTER TABLE bundle ADD COLUMN `compressState` INTEGER NOT NULL DEFAULT 0");
    }

    public Migration8To9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
