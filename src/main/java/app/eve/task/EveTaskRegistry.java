/*
 * Contract for a store of EveTask objects: list all tasks, look one up by id (the result may be
 * null), and remove one by id.
 */
package app.eve.task;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata
public interface EveTaskRegistry {
    @NotNull
    List<EveTask> getTasks();

    @Nullable
    EveTask findTask(@NotNull String taskId);

    void remove(@NotNull String taskId);
}
