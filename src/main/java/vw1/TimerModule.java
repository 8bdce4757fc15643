/*
 * Frame-driven timer: scheduled tasks wait in a priority queue ordered by time, and a
 * Choreographer frame callback drains and runs those whose time lies before the frame time. The
 * constructor sets up the queue, lock and callback, then posts TimerStartTask to the main thread,
 * which fetches a Choreographer and starts the loop. Until then scheduleFrame and cancelFrame do
 * nothing. Pause stops the loop and resume restarts it; destroy stops it and empties the queue,
 * which is drained and cleared only while holding lock.
 */
package vw1;

import android.view.Choreographer;

import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.annotation.NonNull;
import util.FeatureUtil;
import app.nsr.config.EngineConfig;

/**
 * Runs scheduled callbacks on Choreographer frames once their time has passed.
 */
public class TimerModule extends BaseModule {

    public Choreographer choreographer;

    /**
     * True while the frame callback is posted, so scheduleFrame never posts it twice; doFrame
     * reposts itself without touching this flag, so it stays true while the loop runs.
     */
    public boolean frameScheduled;

    public Object lock;

    public PriorityQueue<ScheduledTask> taskQueue;

    public TimerFrameCallback frameCallback;

    /**
     * Checked at the start of each frame, so a frame that was already posted before pausing does
     * no work.
     */
    public AtomicBoolean paused;

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, TimerModule.class, "6")) {
            return;
        }
        cancelFrame();
        synchronized (lock) {
            PriorityQueue<ScheduledTask> priorityQueue = this.taskQueue;
            if (priorityQueue != null) {
                priorityQueue.clear();
            }
        }
    }

    /**
     * 页面doPause,包括页面切后台
     * 此时关闭帧callback
     */
    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, TimerModule.class, "5")) {
            return;
        }

        // The flag is set before the callback is removed, so a frame that still fires returns
        // without running tasks or reposting.
        this.paused.set(true);
        cancelFrame();

    }

    /**
     * 页面doResume,包括页面切回前台执行
     * 此时恢复计时，重新开启callback
     */
    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, TimerModule.class, "7")) {
            return;
        }
        this.paused.set(false);
        scheduleFrame();
    }

    public final void scheduleFrame() {
        if (PatchProxy.applyVoid(this, TimerModule.class, "8")) {
            return;
        }
        Choreographer frameChoreographer = this.choreographer;
        if (frameChoreographer != null && !this.frameScheduled) {
            frameChoreographer.postFrameCallback(this.frameCallback);
            this.frameScheduled = true;
        }
    }

    public final void cancelFrame() {
        if (PatchProxy.applyVoid(this, TimerModule.class, "9")) {
            return;
        }
        Choreographer frameChoreographer = this.choreographer;
        // The callback is removed whether or not the module is paused, so destroy also stops
        // the frame loop.
        if (frameChoreographer != null && this.frameScheduled) {
            frameChoreographer.removeFrameCallback(this.frameCallback);
            this.frameScheduled = false;
        }
    }

    public class TimerFrameCallback implements Choreographer.FrameCallback {
        public ArrayList<ScheduledTask> pendingTasks = null;

        public TimerFrameCallback() {
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (PatchProxy.applyVoidLong(TimerFrameCallback.class, "1", this, frameTimeNanos)) {
                return;
            }
            if (TimerModule.this.paused.get()) {
                return;
            }
            // Frame time in milliseconds, e.g. 16,500,000 ns becomes 16 ms; a task at 16 ms waits
            // for a later frame because only strictly earlier times are taken.
            long frameTimeMs = frameTimeNanos / 1000000L;
            synchronized (TimerModule.this.lock) {
                while (!TimerModule.this.taskQueue.isEmpty() && TimerModule.this.taskQueue.peek().timeMs < frameTimeMs) {
                    ScheduledTask task = TimerModule.this.taskQueue.poll();
                    if (this.pendingTasks == null) {
                        this.pendingTasks = new ArrayList<>();
                    }
                    this.pendingTasks.add(task);
                }
            }

            // Tasks run after the lock is released, in the order they were polled, so callbacks
            // never run while holding it.
            List<ScheduledTask> tasks = this.pendingTasks;
            if (tasks != null) {
                TimerModule timer = TimerModule.this;
                if (!PatchProxy.applyVoidOneRefs(tasks, timer, TimerModule.class, "1")) {
                    for (ScheduledTask task : tasks) {
                        if (PatchProxy.applyVoid(task, ScheduledTask.class, "2")) {
                            continue;
                        }
                        task.callback.run();
                    }
                }

                // Cleared so the next frame starts with a fresh list.
                this.pendingTasks = null;
            }

            // Reposting keeps the loop going frame after frame until cancelFrame removes the
            // callback or a paused frame returns before reaching this line.
            TimerModule.this.choreographer.postFrameCallback(this);
        }
    }

    public final static class ScheduledTask {
        public Runnable callback;
        public long timeMs;

        public ScheduledTask(long timeMs, Runnable callback) {
            if (PatchProxy.applyVoidLongObject(ScheduledTask.class, "1", this, timeMs, callback)) {
                return;
            }
            this.callback = callback;
            this.timeMs = timeMs;
        }
    }

    public TimerModule(@NonNull EngineConfig engineConfig) {
        super(engineConfig);
        if (PatchProxy.applyVoidOneRefs(engineConfig, this, TimerModule.class, "2")) {
            return;
        }

        this.lock = new Object();
        this.paused = new AtomicBoolean(false);
        this.frameCallback = new TimerFrameCallback();
        this.frameScheduled =false;

        // Initial capacity 11 with TaskComparator, so peek and poll return the task with the
        // earliest timeMs.
        this.taskQueue = new PriorityQueue<>(11, TaskComparator.INSTANCE);

        if (PatchProxy.applyVoid(this, TimerModule.class, "3")) {
            return;
        }
        FeatureUtil.runOnMainThread(new TimerStartTask(this));
    }

    @Override
    @NonNull
    public String getName() {
        return "Timer";
    }
}
