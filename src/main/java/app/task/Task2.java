/*
 * Holds one asynchronous result that a producer moves through progress, success or error with
 * updateProgress, complete or fail. Each of these records the new state and then notifies every
 * registered listener. A TaskListener is wrapped in an ExecutorListener, which copies the state at
 * notify time and runs the matching callback on a chosen executor, the main thread by default.
 * Adding a listener also replays the current state to it at once, so a late listener still sees a
 * finished result. awaitResult turns this callback flow into a blocking call.
 */
package app.task;

import app.log.AppLinkLog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class Task2<T> {
    /**
     * No state is final: the last of fail, updateProgress and complete decides what listeners and
     * later readers see.
     */
    public int state;
    public Exception error;
    public ListenerRegistry<T> listenerList;
    /**
     * Guards each state change together with its value in fail, updateProgress and complete. The
     * plain getters and setters do not take it.
     */
    public Object lock;
    public T result;
    public long id;
    public float progress;


    public static class ExecutorListener<T> implements OnCompleteListener<T> {

        public Executor executor;

        public TaskListener<T> listener;

        public ExecutorListener(Executor executor, TaskListener<T> taskListener) {
            if (PatchProxy.applyVoidTwoRefs(executor, taskListener, this, ExecutorListener.class, "1")) {
                return;
            }
            this.executor = executor;
            this.listener = taskListener;
        }

        @Override
        public void onComplete(Task2<T> task) {
            if (PatchProxy.applyVoidOneRefs(task, this, ExecutorListener.class, "2")) {
                return;
            }

            // The fields are read here, on the notifying thread, so the callback later sees the
            // values from notify time even if the task changes before the executor runs it.
            final float f = task.progress;

            final T t = task.result;

            final Exception exc = task.error;

            final int state = task.getState();
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.applyVoid(this, getClass(), "1")) {
                        return;
                    }
                    // 10090 start, 10100 progress, 10200 success, 10500 error
                    int current = state;
                    // Any other state, such as 0 on a new task or 10000 from forResult, runs no
                    // callback at all.
                    if (current != 10090) {
                        if (current == 10100) {
                            ExecutorListener.this.listener.onProgress(f);
                            return;
                        }
                        if (current == 10200) {
                            ExecutorListener.this.listener.onSuccess(t);
                        } else if (current == 10500) {
                            ExecutorListener.this.listener.onError(exc);
                        }
                    } else {
                        ExecutorListener.this.listener.onStart();
                    }
                }
            });
        }

        /**
         * Hash and equality use only the wrapped listener and ignore the executor. This lets
         * removeListener build a new wrapper on mainExecutor and still remove one that was added
         * with serialExecutor.
         */
        @Override
        public int hashCode() {
            Object apply = PatchProxy.apply(this, ExecutorListener.class, "4");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).intValue();
            }
            return this.listener.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ExecutorListener.class, "3");
            if (applyOneRefs != PatchProxyResult.class) {
                return ((Boolean) applyOneRefs).booleanValue();
            }
            if (this == obj) {
                return true;
            }
            if (obj == null || ExecutorListener.class != obj.getClass()) {
                return false;
            }
            return ((ExecutorListener) obj).listener.equals(this.listener);
        }
    }


    public interface TaskListener<T> {
        void onError(Exception exc);

        void onProgress(float f);

        void onStart();

        void onSuccess(T t);
    }

    /**
     * Already failed, so a listener added later gets onError replayed right away.
     */
    public static <T> Task2<T> forError(Exception exc) {
        Object applyOneRefs = PatchProxy.applyOneRefs(exc, null, Task2.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }
        Task2<T> task = new Task2<>();
        task.setState(10500);
        task.setError(exc);
        return task;
    }

    /**
     * State 10000 is not a callback state, so listeners added to this task hear nothing until
     * progress, completion or failure is reported. TaskAggregator relies on this for its combined
     * task.
     */
    public static <T> Task2<T> forResult(T t) {
        Object applyOneRefs = PatchProxy.applyOneRefs(t, null, Task2.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }
        Task2<T> task = new Task2<>();
        task.setState(10000);
        task.setResult(t);
        return task;
    }

    /**
     * Uses the success state, so unlike forResult, a listener added later gets onSuccess with this
     * value at once.
     */
    public static <T> Task2<T> forValue(T t) {
        Object applyOneRefs = PatchProxy.applyOneRefs(t, null, Task2.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }
        Task2<T> task = new Task2<>();
        task.setState(10200);
        task.setResult(t);
        return task;
    }

    public Task2() {
        if (PatchProxy.applyVoid(this, Task2.class, "1")) {
            return;
        }
        // Identity hash plus the clock in milliseconds: a hash of 12345 at time 1000000 gives the
        // id 1012345. TaskAggregator keys its progress map by this id.
        this.id = hashCode() + System.currentTimeMillis();
        this.lock = new Object();
        this.progress = 0.0f;
        this.listenerList = new ListenerRegistry<>();
    }

    public long getId() {
        return this.id;
    }

    public int getState() {
        return this.state;
    }

    public final void notifyListeners() {
        if (PatchProxy.applyVoid(this, Task2.class, "13")) {
            return;
        }
        this.listenerList.notifyListeners(this);
    }

    public T getResult() {
        return this.result;
    }

    public final void setError(Exception exc) {
        this.error = exc;
    }

    public final void setResult(T t) {
        this.result = t;
    }

    /**
     * Listeners registered this way run on the main thread through mainExecutor.
     */
    public synchronized Task2<T> addListener(TaskListener<T> taskListener) {
        Object applyOneRefs = PatchProxy.applyOneRefs(taskListener, this, Task2.class, "10");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }
        return addListener(TaskExecutors.mainExecutor, taskListener);
    }

    public Task2<T> removeListener(TaskListener<T> taskListener) {
        Object applyOneRefs = PatchProxy.applyOneRefs(taskListener, this, Task2.class, "12");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }
        // Removes one registration of this listener, whatever executor it was added with.
        // Callbacks already queued on that executor still run.
        this.listenerList.removeListener(new ExecutorListener<>(TaskExecutors.mainExecutor, taskListener));
        return this;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public boolean isFailed() {
        return this.state == 10500;
    }

    public synchronized Task2<T> fail(Exception exc) {
        Object applyOneRefs = PatchProxy.applyOneRefs(exc, this, Task2.class, "9");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }
        // The state and its value change together under lock. Listeners are notified after the
        // block, while this method still holds the task's own monitor.
        synchronized (this.lock) {
            setState(10500);
            setError(exc);
        }
        notifyListeners();
        return this;
    }

    /**
     * Each call moves the state to progress and notifies everyone, so a listener added afterwards
     * gets onProgress replayed rather than onStart.
     */
    public synchronized Task2<T> updateProgress(float f) {
        Object applyFloat = PatchProxy.applyFloat(Task2.class, "8", this, f);
        if (applyFloat != PatchProxyResult.class) {
            return (Task2) applyFloat;
        }
        synchronized (this.lock) {
            setState(10100);
            this.progress = f;
        }
        notifyListeners();
        return this;
    }

    /**
     * Listeners are told once per call, so calling complete twice sends onSuccess twice.
     */
    public synchronized Task2<T> complete(T t) {
        Object applyOneRefs = PatchProxy.applyOneRefs(t, this, Task2.class, "7");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Task2) applyOneRefs;
        }
        synchronized (this.lock) {
            setState(10200);
            setResult(t);
        }
        notifyListeners();
        return this;
    }


    /**
     * Adds the wrapper, then calls its onComplete with this task so the current state is delivered
     * at once. A finished task replays onSuccess or onError; a new task in state 0 delivers
     * nothing. The PatchProxy check with ListenerRegistry's hook can take over both steps.
     */
    public synchronized Task2<T> addListener(Executor executor, TaskListener<T> taskListener) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(executor, taskListener, this, Task2.class, "11");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (Task2) applyTwoRefs;
        }

        ListenerRegistry<T> listenerRegistry = this.listenerList;
        ExecutorListener executorListener = new ExecutorListener(executor, taskListener);
        Objects.requireNonNull(listenerRegistry);
        if (!PatchProxy.applyVoidTwoRefs(this, executorListener, listenerRegistry, ListenerRegistry.class, "3")) {
            listenerRegistry.addListener(executorListener);
            executorListener.onComplete(this);
        }
        return this;
    }


    /**
     * Blocks until success or error arrives on serialExecutor. Called from that executor's own
     * thread, it waits forever, because the callback is queued behind it. The listener is removed
     * once the wait ends.
     */
    public T awaitResult() throws Exception {
        Object apply = PatchProxy.apply(this, Task2.class, "14");
        if (apply != PatchProxyResult.class) {
            return (T) apply;
        }

        // A count of one: the first onSuccess or onError releases the wait, while start and
        // progress callbacks do not count down.
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        // One-element arrays let the anonymous listener store values that this method reads after
        // the latch. A countDown that happens before await returns makes those writes visible to
        // this thread.
        final Object[] resultHolder = new Object[]{null};

        final Exception[] errorHolder = new Exception[]{null};

        TaskListener<T> taskListener = new TaskListener<T>() {
            @Override
            public void onStart() {
                ListenerUtils.attach(this);
            }

            @Override
            public void onProgress(float f) {
            }

            @Override
            public void onSuccess(T t) {
                if (PatchProxy.applyVoidOneRefs(t, this, getClass(), "1")) {
                    return;
                }
                resultHolder[0] = t;
                countDownLatch.countDown();
            }

            @Override
            public void onError(Exception exc) {
                if (PatchProxy.applyVoidOneRefs(exc, this, getClass(), "2")) {
                    return;
                }
                errorHolder[0] = exc;
                countDownLatch.countDown();
            }
        };

        // Callbacks run on serialExecutor's single thread. The add also replays the current state,
        // so a task that is already finished posts its outcome straight away.
        addListener(TaskExecutors.serialExecutor, taskListener);
        AppLinkLog.log("[blockGet] wait task finish at " + Thread.currentThread().getName());
        try {
            // If this thread is interrupted, await throws InterruptedException out of the method,
            // and the finally block still removes the listener.
            countDownLatch.await();
        } finally {
            removeListener(taskListener);
        }
        // A success with a null result passes both checks and returns null, the same as having no
        // outcome. A non-null result is returned even if an error was also recorded.
        if (resultHolder[0] != null) {
            return (T) resultHolder[0];
        }
        if (errorHolder[0] != null) {
            throw errorHolder[0];
        }
        return null;
    }
}
