/*
 * Collects tasks in a list and, on commit, hands the whole batch to a DefaultStateMachine that
 * this builder creates for its scene.
 */
package app.flash;

import androidx.annotation.NonNull;

import com.kwai.flash.Scene;

import java.util.ArrayList;
import java.util.List;

public class DefaultBatchBuilder implements BatchBuilder {
    public Scene scene;
    public FlashStateMachine stateMachine;

    public DefaultBatchBuilder(@NonNull Scene scene) {
        this.scene = scene;
        stateMachine = new DefaultStateMachine(this.scene);
    }

    public List<PriorityTask> tasks = new ArrayList<>();

    @Override
    public DefaultBatchBuilder addTask(@NonNull PriorityTask task) {
        tasks.add(task);
        return this;
    }

    @Override
    public void commit() {
        stateMachine.enqueue(tasks);
        // Emptied after enqueue so the builder can collect a new batch; the base enqueue has
        // already copied the tasks with addAll.
        tasks.clear();
    }
}
