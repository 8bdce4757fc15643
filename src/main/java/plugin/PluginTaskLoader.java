/*
 * Wraps a plugin-loading Task2 for an install dialog. The constructor reads the task's result as
 * either one plugin id or a list of ids, and those ids drive both getPluginNames and refreshTask.
 * setListener wraps a dialog listener in a TaskListenerAdapter, attaches it to the current task
 * and records it in a listener set. refreshTask asks Dva's install manager for a task and, if a
 * different one comes back, swaps it in and adds every recorded listener to it. removeListener,
 * getPluginNames, refreshTask and setListener first let PatchProxy handle the call and return
 * early if it does.
 */
package plugin;

import com.kwai.plugin.dva.Dva;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import installdialog.InstallDialog.InstallDialogStartListener;
import installer.PluginConverter;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.task.Task2;
import app.task.Task2.TaskListener;

import kotlin.collections.CollectionsKt;

public class PluginTaskLoader<T> implements PluginConverter {

    @NotNull
    public volatile Task2<T> task;
    @Nullable
    public TaskListener<T> loadListener;
    @Nullable
    public List<String> pluginIds;
    @Nullable
    public String pluginId;
    @NotNull
    public HashSet<TaskListener<T>> listeners = new HashSet<>();

    public PluginTaskLoader(@NotNull Task2<T> task2) {
        Intrinsics.checkNotNullParameter(task2, "task");
        task = task2;
        // The result must be non-null and either a String or a List; null throws
        // NullPointerException and any other type throws IllegalStateException.
        Object obj = task2.getResult();
        Objects.requireNonNull(obj, "task.data is null.");
        if (obj instanceof String) {
            pluginId = (String) obj;
        } else if (obj instanceof List) {
            // Unchecked cast: the element types of the list are not verified.
            pluginIds = (List) obj;
        } else {
            throw new IllegalStateException("task.data's type can't be identify.");
        }
    }

    @NotNull
    public final Task2<T> getTask() {
        return this.task;
    }

    @Nullable
    public final TaskListener<T> getListener() {
        return this.loadListener;
    }

    @Override // installer.PluginConverter
    public void removeListener() {
        TaskListener<T> taskListener;
        // Nothing to remove when setListener has never run.
        if (PatchProxy.applyVoid(this, PluginTaskLoader.class, "3") || (taskListener = this.loadListener) == null) {
            return;
        }
        this.task.removeListener(taskListener);
        // Dropping it from the set stops refreshTask from attaching it to a later task.
        synchronized (this.listeners) {
            this.listeners.remove(taskListener);
        }
    }

    @Override // installer.PluginConverter
    @NotNull
    public List<String> getPluginNames() {
        Object apply = PatchProxy.apply(this, PluginTaskLoader.class, "4");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        // For example, pluginId "a" gives ["a"]; with no single id and a null list, the result is
        // empty.
        if (this.pluginId == null) {
            List<String> list = this.pluginIds;
            return list == null ? CollectionsKt.emptyList() : list;
        }
        return CollectionsKt.listOf(this.pluginId);
    }

    @Override // installer.PluginConverter
    public void refreshTask() {
        if (PatchProxy.applyVoid(this, PluginTaskLoader.class, "2")) {
            return;
        }
        // The single-id load is used when pluginId is set, otherwise the batch load with
        // pluginIds.
        Task2<T> task2 = this.pluginId != null ? Dva.instance().getPluginInstallManager().loadPlugin(this.pluginId) : Dva.instance().getPluginInstallManager().loadPlugins(this.pluginIds);
        // If the install manager hands back an equal task, nothing changes.
        if (!Intrinsics.areEqual(task2, this.task)) {
            this.task = task2;
            synchronized (this.listeners) {
                Iterator<TaskListener<T>> it = this.listeners.iterator();
                while (it.hasNext()) {
                    // Each recorded listener, including the current adapter, is added to the new
                    // task.
                    task2.addListener(it.next());
                }
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    @Override // installer.PluginConverter
    public void setListener(@NotNull InstallDialogStartListener installDialogStartListener) {
        if (PatchProxy.applyVoidOneRefs(installDialogStartListener, this, PluginTaskLoader.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(installDialogStartListener, "listener");
        // The previous adapter is detached from the task and dropped from the set, so only the
        // newest one stays recorded.
        TaskListener<T> taskListener = this.loadListener;
        if (taskListener != null) {
            this.task.removeListener(taskListener);
        }
        this.loadListener = new TaskListenerAdapter(installDialogStartListener);
        synchronized (this.listeners) {
            if (taskListener != null) {
                this.listeners.remove(taskListener);
            }
            this.listeners.add(this.loadListener);
        }
        // The adapter is recorded before it is attached, so a refreshTask running after the lock
        // is released still carries it over.
        this.task.addListener(this.loadListener);
    }

    @Override // installer.PluginConverter
    public int getPluginType() {
        return 1;
    }
}
