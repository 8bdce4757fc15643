/*
 * Process-wide singleton that runs tasks on a pool of at most two threads and logs any
 * RuntimeException a task throws; FlashStateMachine sends its BACKGROUND tasks here.
 */
package app.flash;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    public final HashMap<Integer, List<View>> viewsById = new HashMap<>();
    public final List<Drawable> drawables = new CopyOnWriteArrayList<>();
    public final Map<Integer, Drawable> drawablesById = new HashMap<>();
    public final List<Class> registeredClasses = new CopyOnWriteArrayList<>();
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public final Map<String, Object> attributes = new ConcurrentHashMap<>();
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public TaskScheduler() {
        // Core and maximum size are both 2 and the queue is unbounded, so extra tasks wait in the
        // queue instead of growing the pool; with core time-out allowed, both threads end after 30
        // idle seconds and are recreated on the next execute.
        executor = new ThreadPoolExecutor(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        executor.allowCoreThreadTimeOut(true);
    }

    public void execute(Runnable task) {
        // An exception thrown by the task is logged, and the pool thread goes on to the next task.
        executor.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                Log.e("TaskScheduler", "Task failed", e);
            }
        });
    }

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first initialized, which getInstance triggers; the JVM
         * runs that initialization once.
         */
        public static TaskScheduler instance = new TaskScheduler();
    }

    public static TaskScheduler getInstance() {
        return SingletonHolder.instance;
    }
}
