/*
 * Reports whether the task's current lifecycle is one of EveTask.ACTIVE_LIFECYCLES. The test runs
 * on each invoke, so the answer follows later lifecycle changes.
 */
package app.inference;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import app.eve.task.EveTask;

import kotlin.jvm.internal.Lambda;

public final class TaskCompletionCheck extends Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
    public final EveTask task;

    @Override
    public final Boolean invoke() {
        Object applyWithListener = PatchProxy.apply(this, TaskCompletionCheck.class, "1");
        if (applyWithListener != PatchProxyResult.class) {
            return (Boolean) applyWithListener;
        }
        EveTask eveTask = this.task;
        // requireNonNull throws NullPointerException when the check was built with a null task.
        Objects.requireNonNull(eveTask);
        // A second PatchProxy check, keyed to EveTask, can override the membership test with its
        // own Boolean.
        Object apply = PatchProxy.apply(eveTask, EveTask.class, "7");
        return apply != PatchProxyResult.class ? (Boolean) apply
                : Boolean.valueOf(EveTask.ACTIVE_LIFECYCLES.contains(eveTask.getLifecycle()));
    }

    public TaskCompletionCheck(EveTask eveTask) {
        super(0);
        this.task = eveTask;
    }
}
