/*
 * A one-argument predicate, usable with TaskScheduler.removeTasks, that matches each task whose
 * task field equals the given Runnable.
 */
package task.scheduler;

import dynamic.balance.ObtaLorTask;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RunnableFilter extends Lambda<Boolean> implements Function1<ObtaLorTask, Boolean> {
    public final Runnable $runnable;

    public RunnableFilter(Runnable runnable) {
        super(1);
        $runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(@NotNull ObtaLorTask obtaLorTask) {
        // areEqual uses equals and treats two nulls as equal, so a null runnable matches tasks
        // whose task field is null.
        return Intrinsics.areEqual($runnable, obtaLorTask.task);
    }
}
