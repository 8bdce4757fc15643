/*
 * Adapts Task2 listener callbacks to an InstallDialogStartListener: start, error, success and
 * progress are each forwarded, with the success payload dropped and the float progress rounded to
 * an int. Each callback first lets PatchProxy handle it and returns early if it does.
 */
package plugin;

import com.kwai.robust.PatchProxy;

import installdialog.InstallDialog.InstallDialogStartListener;

import org.jetbrains.annotations.Nullable;

import app.task.Task2;

import kotlin.math.MathKt;

public final class TaskListenerAdapter implements Task2.TaskListener {
    public final InstallDialogStartListener listener;

    public TaskListenerAdapter(InstallDialogStartListener installDialogStartListener) {
        this.listener = installDialogStartListener;
    }

    @Override // app.task.Task2.TaskListener
    public void onStart() {
        if (PatchProxy.applyVoid(this, TaskListenerAdapter.class, "1")) {
            return;
        }
        this.listener.onStart();
    }

    @Override // app.task.Task2.TaskListener
    public void onError(@Nullable Exception e) {
        if (PatchProxy.applyVoidOneRefs(e, this, TaskListenerAdapter.class, "4")) {
            return;
        }
        this.listener.onError(e);
    }

    @Override // app.task.Task2.TaskListener
    public void onSuccess(@Nullable Object obj) {
        if (PatchProxy.applyVoidOneRefs(obj, this, TaskListenerAdapter.class, "3")) {
            return;
        }
        // The task's result object is not passed on; the dialog listener only learns that loading
        // succeeded.
        this.listener.onSuccess();
    }

    /**
     * Rounding follows roundToInt: 42.4 becomes 42, 42.5 becomes 43, and NaN throws
     * IllegalArgumentException.
     */
    @Override // app.task.Task2.TaskListener
    public void onProgress(float f) {
        if (PatchProxy.applyVoidFloat(TaskListenerAdapter.class, "2", this, f)) {
            return;
        }
        // Progress arrives as a float and goes through MathKt.roundToInt before it is forwarded.
        this.listener.onProgress(MathKt.roundToInt(f));
    }
}
