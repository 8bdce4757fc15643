/*
 * Installs the delete_subs trigger when Room first creates a bundle database file, so deleting a
 * main row also deletes its sub rows.
 */
package kds.bundle.db;

import androidx.room.RoomDatabase;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

// Creates the trigger that removes sub bundles of deleted main bundles
public final class CreateTriggerCallback extends RoomDatabase.Callback {
    @Override
    public void onCreate(@NotNull androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (PatchProxy.applyVoidOneRefs(db, this, CreateTriggerCallback.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(db, "db");
        // IF NOT EXISTS makes a repeated run harmless. Files that are only upgraded never reach
        // onCreate and get the trigger from Migration6To7 instead.
        db.execSQL(BundleDatabaseConfig.getDeleteSubsTriggerSql(BundleDatabaseConfig.INSTANCE));
    }
}
