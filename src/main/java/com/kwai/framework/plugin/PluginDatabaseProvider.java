/*
 * Opens the plugin Room database named kwai_dva_plugin for the module's application context and
 * returns it as a PluginDatabase. Two patch hooks can cut this short: one keyed "95" on
 * PluginModule covers the whole call, and one keyed "1" on DatabaseFactory covers the build step,
 * with a fresh DatabaseFactory passed as the hooked receiver. When neither hook answers, a Room
 * builder gets two callbacks and destructive migration before it is built.
 */
package com.kwai.framework.plugin;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.kwai.framework.plugin.repository.persistence.PluginDatabase;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import database.DatabaseFactory;
import database.PluginDbCallback;
import database.PluginDbCallbackB;
import kotlin.jvm.internal.Intrinsics;

public final class PluginDatabaseProvider implements kotlin.jvm.functions.Function0 {
    public static final PluginDatabaseProvider INSTANCE = new PluginDatabaseProvider();

    @Override
    public final Object invoke() {
        // reading the instance makes sure the module class is initialized
        PluginModule module = PluginModule.INSTANCE;
        Object proxy = PatchProxy.applyWithListener(null, PluginModule.class, "95");
        if (proxy != PatchProxyResult.class) {
            return (PluginDatabase) proxy;
        }
        DatabaseFactory databaseFactory = new DatabaseFactory();
        Context context = PluginModule.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            context = null;
        }
        Object applyOneRefs = PatchProxy.applyOneRefs(context, databaseFactory, DatabaseFactory.class, "1");
        // When the factory hook answers, its database is returned, and method exit is still
        // reported for key "95".
        if (applyOneRefs != PatchProxyResult.class) {
            PluginDatabase pluginDatabase = (PluginDatabase) applyOneRefs;
            PatchProxy.onMethodExit(PluginModule.class, "95");
            return pluginDatabase;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        PluginDbCallback callback = new PluginDbCallback();
        PluginDbCallbackB callbackB = new PluginDbCallbackB();
        RoomDatabase.Builder builder = Room.databaseBuilder(context, PluginDatabase.class, "kwai_dva_plugin");
        // Both callbacks are registered on the same builder in this order, PluginDbCallback first
        // and PluginDbCallbackB second.
        builder.addCallback(callback);
        builder.addCallback(callbackB);
        // On a schema version mismatch, Room drops and recreates the tables instead of failing, so
        // stored plugin rows are lost rather than migrated.
        builder.fallbackToDestructiveMigration();
        RoomDatabase database = builder.build();
        Intrinsics.checkNotNullExpressionValue(database, "build(...)");
        PluginDatabase pluginDatabase2 = (PluginDatabase) database;
        PatchProxy.onMethodExit(PluginModule.class, "95");
        return pluginDatabase2;
    }
}
