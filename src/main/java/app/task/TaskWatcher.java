/*
 * Listener that folds one watched task into a combined task, like the listener
 * TaskAggregator.combine builds inline, but with its shared state passed in. Progress updates the
 * watched task's entry and the combined average, each success raises the shared counter, and the
 * first error fails the combined task.
 */
package app.task;

import com.kwai.robust.PatchProxy;

import java.util.Map;

public class TaskWatcher implements Task2.TaskListener<Object> {
    /**
     * The counter and map are shared by all watchers of one combined task without locks, so their
     * callbacks must be delivered on a single thread such as serialExecutor.
     */
    public final int[] $completedCount;
    public final Task2 $innerTask;
    public final Map $progressMap;
    public final Object $result;
    public final int $taskSize;
    public final Task2 $this_apply;

    public TaskWatcher(Task2 innerTask, Task2 watchedTask, Map progressMap, int[] completedCount, int taskSize, Object result) {
        this.$innerTask = innerTask;
        this.$this_apply = watchedTask;
        this.$progressMap = progressMap;
        this.$completedCount = completedCount;
        this.$taskSize = taskSize;
        this.$result = result;
    }

    @Override
    public void onStart() {
        ListenerUtils.attach(this);
    }

    @Override
    public void onProgress(float f) {
        if (PatchProxy.applyVoidFloat(TaskWatcher.class, "1", this, f)) {
            return;
        }
        if (this.$innerTask.isFailed()) {
            this.$this_apply.removeListener(this);
        } else {
            this.$progressMap.put(Long.valueOf(this.$this_apply.getId()), Float.valueOf(f));
            this.$innerTask.updateProgress(TaskAggregator.averageProgress(this.$progressMap));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (PatchProxy.applyVoidOneRefs(obj, this, TaskWatcher.class, "2")) {
            return;
        }
        int[] completedCount = this.$completedCount;
        completedCount[0] = completedCount[0] + 1;
        if (completedCount[0] == this.$taskSize) {
            // Unlike combine, which gathers the results again at completion, this completes with
            // the result object fixed at construction.
            this.$innerTask.complete(this.$result);
        }
    }

    @Override
    public void onError(Exception exception) {
        if (PatchProxy.applyVoidOneRefs(exception, this, TaskWatcher.class, "3")) {
            return;
        }
        this.$this_apply.removeListener(this);
        if (!this.$innerTask.isFailed()) {
            this.$innerTask.fail(exception);
        }
    }
}
