/*
 * Logs each SQL statement and its bound arguments at info level under the tag ksk. It is attached
 * only to databases built while ksk_enable_sql_query_log is on. Room calls onQuery on the
 * single-thread executor set up in getBundleDao, so logging runs off the thread that issues the
 * query.
 */
package kds.bundle.db;

import androidx.room.RoomDatabase;

import com.kwai.robust.PatchProxy;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import core.ConfigCenter;

import app.dependencies.AppDependencies;
import app.dependencies.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Database query log callback
 */
public final class SqlQueryLogger implements RoomDatabase.QueryCallback {
    /**
     * One stateless instance is shared by every logged database.
     */
    public static final SqlQueryLogger instance = new SqlQueryLogger();

    @Override
    public final void onQuery(@NotNull String sqlQuery, @NotNull List<Object> bindArgs) {
        if (PatchProxy.applyVoidTwoRefs(sqlQuery, bindArgs, this, SqlQueryLogger.class, "1")) {
            return;
        }

        Intrinsics.checkNotNullParameter(sqlQuery, "sqlQuery");
        Intrinsics.checkNotNullParameter(bindArgs, "bindArgs");

        // When no dependencies or logger are registered, the query is not logged and nothing is
        // thrown.
        AppDependencies dependencies = ConfigCenter.INSTANCE.getAppDependencies();
        if (dependencies != null) {
            Logger2 logger = dependencies.getLogger();
            if (logger != null) {
                // Bind values appear as printed by List.toString, in the order of the statement's
                // placeholders.
                String message = "SQL Query: " + sqlQuery + " SQL Args: " + bindArgs;
                if (!PatchProxy.isSupport(Logger2.DefaultImpls.class) || !PatchProxy.applyVoid(new Object[]{logger,
                        "ksk", message, null, Integer.valueOf(4), null}, null, Logger2.DefaultImpls.class, "9")) {
                    logger.i("ksk", message, null);
                }
            }
        }
    }
}
