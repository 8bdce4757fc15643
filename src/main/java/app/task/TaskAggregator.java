/*
 * Combines a list of tasks into one task whose result lists their results in input order. A
 * listener on each input, run on serialExecutor, feeds the combined task. Progress becomes the
 * mean of every input's latest progress, the last success completes it with freshly gathered
 * results, and the first error fails it. The combined task starts in the non-callback state 10000,
 * holding the inputs' current results.
 */
package app.task;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TaskAggregator {

    public static <T> Task2<List<T>> combine(List<Task2<T>> tasks) {
        Object applyOneRefs = PatchProxy.applyOneRefs(tasks, null, TaskAggregator.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }

        LinkedList<T> linkedList = new LinkedList<>();

        for (Task2<T> task : tasks) {
            linkedList.add(task.getResult());
        }
        final Task2<List<T>> forResult = Task2.forResult(linkedList);
        // The counter and the progress map have no locks. Every listener is added on
        // serialExecutor, so all their callbacks run one at a time on that thread.
        final int[] completedCount = {0};
        final int size = tasks.size();
        HashMap hashMap = new HashMap(tasks.size());
        final Map progressMap = hashMap;

        for (Task2<T> task : tasks) {
            // Every input starts at 0, so the average covers all tasks from the first report: with
            // three tasks, one report of 0.6 gives 0.2. Duplicate tasks share one entry because
            // the key is the id.
            hashMap.put(Long.valueOf(task.getId()), Float.valueOf(0.0f));
        }

        for (final Task2<T> watchedTask : tasks) {

            Task2.TaskListener<T> taskListener = new Task2.TaskListener<T>() {
                @Override
                public void onStart() {
                    ListenerUtils.attach(this);
                }

                @Override
                public void onProgress(float f) {
                    if (PatchProxy.applyVoidFloat(getClass(), "1", this, f)) {
                        return;
                    }
                    if (forResult.isFailed()) {
                        watchedTask.removeListener(this);
                    } else {
                        progressMap.put(Long.valueOf(watchedTask.getId()), Float.valueOf(f));
                        forResult.updateProgress(TaskAggregator.averageProgress(progressMap));
                    }
                }

                @Override
                public void onSuccess(T t) {
                    if (PatchProxy.applyVoidOneRefs(t, this, getClass(), "2")) {
                        return;
                    }

                    int[] counter = completedCount;
                    counter[0] = counter[0] + 1;
                    // Completes when the number of successes equals the input size. An empty list
                    // never gets here, so its combined task stays in state 10000 with an empty
                    // list.
                    if (counter[0] == size) {
                        LinkedList<T> results = new LinkedList<>();

                        for (Task2<T> task : tasks) {
                            results.add(task.getResult());
                        }
                        forResult.complete(results);
                    }
                }

                @Override
                public void onError(Exception exc) {
                    if (PatchProxy.applyVoidOneRefs(exc, this, getClass(), "3")) {
                        return;
                    }
                    // Only this input's listener is dropped. The others stay attached until their
                    // next progress call sees the failed combined task.
                    watchedTask.removeListener(this);
                    if (!forResult.isFailed()) {
                        forResult.fail(exc);
                    }
                }
            };

            watchedTask.addListener(TaskExecutors.serialExecutor, taskListener);
        }
        return forResult;
    }

    /**
     * Mean of the map's values: 0.5, 1.0 and 0.0 give 0.5. An empty map divides zero by zero and
     * gives NaN.
     */
    public static float averageProgress(Map<Long, Float> map) {
        Object applyOneRefs = PatchProxy.applyOneRefs(map, null, TaskAggregator.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Number) applyOneRefs).floatValue();
        }

        float f = 0.0f;

        for (Float value : map.values()) {
            f += value;
        }
        return f / map.size();
    }
}
