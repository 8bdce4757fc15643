/*
 * Holds the process-wide state the bundle databases are built from: the context provider, eight
 * Room migrations covering schema 1 to 9, the DAO cache keyed by bizType and the trigger SQL.
 * initialize must run before BundleDatabaseManager.getBundleDao builds a database, because that
 * call throws while the provider or any migration is unset.
 */
package kds.bundle.db;

import com.kwai.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BundleDatabaseConfig {
    /**
     * Set by the first initialize call only.
     */
    public static ContextProvider2 contextProvider;

    public static androidx.room.migration.Migration migration1To2;
    public static androidx.room.migration.Migration migration2To3;
    public static androidx.room.migration.Migration migration3To4;
    public static androidx.room.migration.Migration migration4To5;
    public static androidx.room.migration.Migration migration5To6;
    public static androidx.room.migration.Migration migration6To7;
    public static androidx.room.migration.Migration migration7To8;
    public static androidx.room.migration.Migration migration8To9;

    public static final BundleDatabaseConfig INSTANCE = new BundleDatabaseConfig();

    /**
     * Guarded by synchronizing on the map itself in getBundleDao, since LinkedHashMap does no
     * locking of its own.
     */
    public static final Map<String, BundleDao> daoCache = new LinkedHashMap<>();

    // Removes the sub bundles of a deleted main bundle
    public static final String deleteSubsTriggerSql =
            "CREATE TRIGGER IF NOT EXISTS delete_subs \n" +
                    "AFTER DELETE ON bundle\n" +
                    "FOR EACH ROW\n" +
                    "BEGIN\n" +
                    "  DELETE FROM sub_bundle WHERE main_id = old.id;\n" +
                    "END";

    /**
     * Shared by CreateTriggerCallback for new files and by Migration6To7 for upgraded ones, so
     * both end up with the same trigger.
     */
    public static final String getDeleteSubsTriggerSql(BundleDatabaseConfig config) {
        return deleteSubsTriggerSql;
    }

    public final void initialize(@NotNull ContextProvider2 contextProvider) {
        if (PatchProxy.applyVoidOneRefs(contextProvider, this, BundleDatabaseConfig.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        // Only the first call takes effect. Later providers are ignored and the migrations are not
        // rebuilt.
        if (BundleDatabaseConfig.contextProvider != null) {
            return;
        }
        BundleDatabaseConfig.contextProvider = contextProvider;

        // Each migration carries its start and end schema version, which Room chains. For example,
        // a file at version 3 runs 3To4 through 8To9 in order.
        migration1To2 = new Migration1To2(1, 2);
        migration2To3 = new Migration2To3(2, 3);
        migration3To4 = new Migration3To4(3, 4);
        migration4To5 = new Migration4To5(4, 5);
        migration5To6 = new Migration5To6(5, 6);
        migration6To7 = new Migration6To7(6, 7);
        migration7To8 = new Migration7To8(7, 8);
        migration8To9 = new Migration8To9(8, 9);
    }
}
