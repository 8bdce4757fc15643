/*
 * Upgrades schema 3 to 4 by adding the installAppVersion integer column to bundle, which old rows
 * receive as 0.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Migration3To4 extends androidx.room.migration.Migration {
    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (PatchProxy.applyVoidOneRefs(database, this, Migration3To4.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        // SQLite rejects adding a NOT NULL column without a default, so DEFAULT 0 is required
        // here.
        database.execSQL("ALTER TABLE bundle ADD COLUMN `installAppVersion` INTEGER NOT NULL DEFAULT 0");
    }

    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
