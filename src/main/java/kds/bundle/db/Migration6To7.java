/*
 * Upgrades schema 6 to 7 by creating the sub_bundle table and the delete_subs trigger, the same
 * trigger CreateTriggerCallback installs on new files.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Migration6To7 extends androidx.room.migration.Migration {
    @Override
    public void migrate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase database) {
        if (PatchProxy.applyVoidOneRefs(database, this, Migration6To7.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(database, "database");
        // The primary key (main_id, name) allows one sub bundle per name under each main bundle,
        // so REPLACE inserts overwrite it. No foreign key is declared; the trigger keeps sub rows
        // tied to existing main rows.
        database.execSQL("CREATE TABLE IF NOT EXISTS `sub_bundle` (\n" +
                "        `main_id` TEXT NOT NULL, \n" +
                "        `name` TEXT NOT NULL, \n" +
                "        `urls` TEXT NOT NULL, \n" +
                "        `md5` TEXT NOT NULL, \n" +
                "        `download_mode` INTEGER NOT NULL,\n" +
                "        `installed` INTEGER NOT NULL,\n" +
                "        PRIMARY KEY(`main_id`, `name`)\n" +
                ")");
        // Needed here because files that are only upgraded never run
        // CreateTriggerCallback.onCreate.
        database.execSQL(BundleDatabaseConfig.getDeleteSubsTriggerSql(BundleDatabaseConfig.INSTANCE));
    }

    public Migration6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
