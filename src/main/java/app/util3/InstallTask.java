/*
 * Plugin task loader for one module. When the dialog hands it a start listener, it wraps that
 * listener in an InstallCallback and subscribes the callback to the install task. It owns
 * retryCount, which InstallCallback reads and advances for auto-retry. It passes the shared
 * errorRef and dialogRef to each callback it creates.
 */
package app.util3;

import installdialog.InstallDialog;
import app.task.Task2;
import plugin.PluginTaskLoader;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class InstallTask extends PluginTaskLoader<String> {
    public int retryCount;
    public final String moduleName;
    public final Ref.ObjectRef<Exception> errorRef;
    public final DialogConfig config;
    public final Ref.ObjectRef<InstallDialog> dialogRef;

    @Override
    public void setListener(InstallDialog.InstallDialogStartListener startListener) {
        Intrinsics.checkNotNullParameter(startListener, "listener");

        // The earlier callback is removed from both the task and the listeners list first, so a
        // repeated call replaces it rather than adding a second one.
        Task2.TaskListener<String> current = this.getListener();
        if (current != null) {
            this.getTask().removeListener(current);
        }

        this.loadListener = new InstallCallback(startListener, this.moduleName, this.errorRef, this.config, this, this.dialogRef);
        // The listeners list is changed only while holding its own lock.
        synchronized (this.listeners) {
            this.listeners.remove(current);
            this.listeners.add(this.getListener());
        }
        this.getTask().addListener(this.getListener());

    }

    public InstallTask(Task2<String> task, String moduleName, Ref.ObjectRef<Exception> errorRef, DialogConfig config, Ref.ObjectRef<InstallDialog> dialogRef) {
        super(task);
        this.moduleName = moduleName;
        this.errorRef = errorRef;
        this.config = config;
        this.dialogRef = dialogRef;
    }
}
