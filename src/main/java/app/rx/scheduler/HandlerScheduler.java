/*
 * RxJava scheduler that runs work on the Android main thread's Handler. Direct schedules and
 * worker schedules both wrap the task in a DelayedRunnable and post it as a delayed message. That
 * wrapper comes back as the Disposable that cancels the task. A call already on the main looper
 * with zero delay runs inline instead. Workers tag their messages with themselves, so disposing a
 * worker drops all of its pending tasks at once.
 */
package app.rx.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;
    /**
     * Shared handle, disposed once in the static block, that is returned when a task ran inline
     * and nothing is left to cancel.
     */
    public static final  Disposable DISPOSED = Disposables.empty();;


    static {
        DISPOSED.dispose();
    }

    public HandlerScheduler() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @SuppressLint("NewApi")
    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        // Only an exact zero delay on the main looper runs inline. It runs the raw task, skipping
        // RxJavaPlugins.onSchedule and the error handler, so a thrown exception reaches the
        // caller. Any other delay, negative included, is posted, and Handler treats a negative
        // delay as zero.
        if (Looper.myLooper() == handler.getLooper() && delay == 0) {
            // Fast path for same loop and no delay
            run.run();

            return DISPOSED;
        }

        // Gives RxJava plugin hooks a chance to wrap the task before it is posted.
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        DelayedRunnable delayedRunnable = new DelayedRunnable(handler, decoratedRun);

        Message message = Message.obtain(handler, delayedRunnable);
        

        // unit.toMillis truncates, so for example 1500 microseconds becomes a 1 ms delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return delayedRunnable;
    }

    /**
     * Worker sharing the scheduler's handler; each instance tracks its own disposed state.
     */
    public static final class HandlerWorker extends Worker {
        public final Handler handler;

        /**
         * volatile so a dispose on another thread is seen by schedule without locking.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @SuppressLint("NewApi")
        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // A disposed worker posts nothing and returns an already-disposed handle.
            if (disposed) {
                return Disposables.disposed();
            }


            // Same inline path as scheduleDirect, with the same bypass of plugin hooks.
            if (Looper.myLooper() == handler.getLooper() && delay == 0) {
                // Fast path for same loop and no delay
                run.run();

                return DISPOSED;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            DelayedRunnable delayedRunnable = new DelayedRunnable(handler, decoratedRun);

            Message message = Message.obtain(handler, delayedRunnable);
            // Tagging the message with this worker lets dispose remove every pending message of
            // the worker with one removeCallbacksAndMessages call.
            message.obj = this;

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Checked again after posting: if dispose ran between the first check and the post,
            // the task just sent is removed here.
            if (disposed) {
                handler.removeCallbacks(delayedRunnable);
                return Disposables.disposed();
            }

            return delayedRunnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            // The flag is set first so schedule calls racing with this one see it; then all
            // messages tagged with this worker are removed.
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Wraps a posted task so it can be cancelled by removing it from the handler queue; errors
     * thrown by the task go to RxJavaPlugins.onError instead of the looper.
     */
    public static final class DelayedRunnable implements Runnable, Disposable {
        public final Handler handler;
        public final Runnable runnable;

        public volatile boolean disposed;

        public DelayedRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            // Removes this runnable from the queue; a run that has already started is not
            // interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }
    }
}
