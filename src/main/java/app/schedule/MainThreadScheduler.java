/*
 * RxJava Scheduler that runs work on Android's main thread through a Handler bound to the main
 * Looper. Work scheduled with zero delay from the main thread runs inline at once and gets back
 * the shared, already disposed Disposable. Any other work is wrapped by RxJavaPlugins.onSchedule
 * and posted as a Message whose callback is a ScheduledRunnable, which is returned so it can be
 * cancelled. HandlerWorker does the same per worker and tags its messages with itself, so
 * disposing the worker drops all of its pending messages at once. Each public method first lets a
 * PatchProxy hook replace its result.
 */
package app.schedule;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 依靠 Handler 实现的主线程调度器
 */
public class MainThreadScheduler extends Scheduler {
    /**
     * The handler is created when this class initialises, and it is always bound to the main
     * Looper, whichever thread first touches the class.
     */
    public static final Scheduler instance = new MainThreadScheduler();

    // 在主线程立即执行时返回，已处于释放状态
    public static final Disposable disposable = Disposables.empty();

    static {
        // Disposing it here means every inline run hands back a Disposable that already reports
        // isDisposed true, so a caller's later dispose call changes nothing.
        disposable.dispose();
    }

    /**
     * Every HandlerWorker from createWorker receives this same handler, so all posted work shares
     * the one main-thread message queue.
     */
    public Handler handler;

    public MainThreadScheduler() {
        if (PatchProxy.applyVoid(this, MainThreadScheduler.class, "1")) {
            return;
        }
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Worker createWorker() {
        Object result = PatchProxy.apply(this, MainThreadScheduler.class, "3");
        if (result != PatchProxyResult.class) {
            return (Worker) result;
        }
        // Each call returns a new worker with its own disposed flag but the scheduler's shared
        // handler.
        return new HandlerWorker(handler);
    }

    @Override
    @SuppressLint("NewApi")
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        // The three-argument hook is consulted only when PatchProxy.isSupport is true for this
        // class. A non-sentinel result is returned as the Disposable.
        if (PatchProxy.isSupport(MainThreadScheduler.class)) {
            Object result = PatchProxy.applyThreeRefs(run, delay, unit, this, MainThreadScheduler.class, "2");
            if (result != PatchProxyResult.class) {
                return (Disposable) result;
            }
        }
        // The null checks run after the hook, so a hooked call never reaches them. Unhooked, a
        // null run or unit throws NullPointerException with the given message.
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");

        // For example, scheduleDirect(r, 0, MILLISECONDS) called on the main thread runs r before
        // returning. This inline path skips onSchedule and ScheduledRunnable's catch, so an
        // exception from r reaches the caller directly.
        if (MainThreadChecker.isMainThread() && delay == 0) {
            run.run();
            return disposable;
        }

        // Applied only on the posting path, so an installed schedule hook wraps just the runnable
        // that will run later.
        run = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable sched = new ScheduledRunnable(handler, run);

        // Message.obtain(handler, sched) sets sched as the message callback, so the Handler calls
        // sched.run on delivery instead of handleMessage.
        Message message = Message.obtain(handler, sched);

        // unit.toMillis converts the delay, so 2 SECONDS becomes 2000 ms. A sub-millisecond delay
        // truncates to 0, and a negative delay is treated as 0 by sendMessageDelayed, so either is
        // posted for the next loop pass.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // The runnable itself is the Disposable, and disposing it removes its still-pending
        // message.
        return sched;
    }

    /**
     * Pairs one posted action with the handler that holds it, so the action can cancel itself.
     */
    public static final class ScheduledRunnable implements Runnable, Disposable {

        public Handler handler;
        public Runnable action;

        /**
         * Volatile so that isDisposed called on another thread sees a dispose made on any thread.
         */
        public volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable action) {
            if (PatchProxy.applyVoidTwoRefs(handler,action, this, MainThreadScheduler.ScheduledRunnable.class, "1")) {
                return;
            }
            this.handler = handler;
            this.action = action;
        }

        @Override
        public void run() {
            if (PatchProxy.applyVoid(this, MainThreadScheduler.ScheduledRunnable.class, "2")) {
                return;
            }
            // Failures go to RxJavaPlugins.onError instead of propagating out of the main looper.
            try {
                action.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            if (PatchProxy.applyVoid(this, MainThreadScheduler.ScheduledRunnable.class, "3")) {
                return;
            }
            // removeCallbacks(this) drops queued messages whose callback is this runnable, which
            // matches how schedule builds them. After the action has already run, only the flag
            // changes.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    /**
     * Worker that sets itself as Message.obj on every message it posts, which lets dispose drop
     * all of them together.
     */
    public static final class HandlerWorker extends Worker {

        public Handler handler;

        /**
         * Written by dispose and read both before and after posting in schedule, possibly from
         * different threads.
         */
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            if (PatchProxy.applyVoidOneRefs(handler, this, MainThreadScheduler.HandlerWorker.class, "1")) {
                return;
            }
            this.handler = handler;
        }

        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run,
                                   long delay, TimeUnit unit) {
            if (PatchProxy.isSupport(MainThreadScheduler.HandlerWorker.class)) {
                Object result = PatchProxy.applyThreeRefs(run, delay, unit, this, MainThreadScheduler.HandlerWorker.class, "2");
                if (result != PatchProxyResult.class) {
                    return (Disposable) result;
                }
            }
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            // A disposed worker accepts no new work and returns an already disposed Disposable.
            if (disposed) {
                return Disposables.disposed();
            }

            // Same inline rule as scheduleDirect. A run made this way is finished before schedule
            // returns, so later disposal of the worker cannot affect it.
            if (MainThreadChecker.isMainThread() && delay == 0) {
                run.run();
                return disposable;
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable sched = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, sched);
            // The tag is what lets removeCallbacksAndMessages(this) in dispose find every pending
            // message of this worker.
            message.obj = this;

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Checked again after posting because dispose may have run between the first check and
            // sendMessageDelayed, and its bulk removal could have missed this message.
            if (disposed) {
                handler.removeCallbacks(sched);
                return Disposables.disposed();
            }

            return sched;
        }

        @Override
        public void dispose() {
            if (PatchProxy.applyVoid(this, MainThreadScheduler.HandlerWorker.class, "3")) {
                return;
            }
            // The flag is set before messages are removed, so a concurrent schedule that posts
            // after the removal sees it on its recheck and removes its own message.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
