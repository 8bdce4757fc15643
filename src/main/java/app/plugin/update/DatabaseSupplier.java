/*
 * Provides the TaskStore's plugin database as a no-argument Kotlin function. Each invoke reads
 * taskStore.database unless PatchProxy returns a database instead.
 */
package app.plugin.update;

import com.kwai.framework.plugin.repository.persistence.PluginDatabase;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class DatabaseSupplier implements Function0 {
    /**
     * Holds the store whose database value each invoke() reads.
     */
    public final TaskStore holder;

    public DatabaseSupplier(TaskStore taskStore) {
        this.holder = taskStore;
    }

    @Override
    public final Object invoke() {
        TaskStore taskStore = this.holder;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(taskStore, null, TaskStore.class, "22");
        PluginDatabase pluginDatabase;
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            pluginDatabase = (PluginDatabase) applyOneRefsWithListener;
        } else {
            pluginDatabase = taskStore.database.getValue();
            // onMethodExit runs only on this path, after the value has been read.
            PatchProxy.onMethodExit(TaskStore.class, "22");
        }
        return pluginDatabase;
    }
}
