/*
 * A one-argument predicate, usable with TaskScheduler.removeTasks, that matches each task whose
 * getName equals the given name.
 */
package task.scheduler;

import dynamic.balance.ObtaLorTask;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskNameFilter extends Lambda<Boolean> implements Function1<ObtaLorTask, Boolean> {
    public final String $taskName;

    public TaskNameFilter(String name) {
        super(1);
        $taskName = name;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(@NotNull ObtaLorTask obtaLorTask) {
        // areEqual uses equals and treats two nulls as equal, so a null name matches tasks whose
        // name is null.
        return Intrinsics.areEqual($taskName, obtaLorTask.getName());
    }
}
