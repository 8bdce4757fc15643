/*
 * Holds queued tasks until the boot state they name is reached, then sends BACKGROUND ones to the
 * TaskScheduler pool and MAIN ones to the UI thread, removing each from the pending list as it
 * goes. Outside callers report state changes through listener, which only posts message codes to
 * handler; handleStateMessage then sets state and runs that state's tasks. enqueue adds tasks and
 * calls dispatchState, which runs the tasks of the current state and of every earlier state, so
 * late tasks still run. Every read and change of pendingTasks is synchronized on the list itself.
 */
package app.flash;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.kwai.flash.Flash;
import com.kwai.flash.Scene;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.FeatureUtil;

public abstract class FlashStateMachine {
    public Flash.State state;
    public Scene scene;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs this
     * machine, so state messages are handled on that thread.
     */
    public StateHandler handler = new StateHandler();
    public final List<PriorityTask> pendingTasks = new ArrayList<>();
    public boolean started, destroyed;

    public Flash.State getState() {
        return state;
    }

    /**
     * Runs only BOOT_END tasks; BOOT_START tasks still pending wait for the next dispatchState.
     */
    public void onBootEnd() {
        state = Flash.State.BOOT_END;
        runBackgroundTasks(state);
        runMainTasks(state);
    }

    /**
     * Runs only BOOT_IDLE tasks; pending tasks of earlier states are left for dispatchState.
     */
    public void onBootIdle() {
        state = Flash.State.BOOT_IDLE;
        runIdleTasks();
    }

    public void onBootStart() {
        state = Flash.State.BOOT_START;
        runBackgroundTasks(state);
        runMainTasks(state);
    }

    public void onClean() {
        state = Flash.State.CLEAN;
        clearPending();
    }

    /**
     * Besides emptying the queue, drops posted re-dispatch and boot messages (9526 to 9529), so a
     * boot message still waiting cannot move the state away from CLEAN afterwards.
     */
    public final void clearPending() {
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
        handler.removeMessages(9526);
        handler.removeMessages(9527);
        handler.removeMessages(9528);
        handler.removeMessages(9529);
    }

    public FlashStateMachine(@NonNull Scene scene) {
        this.scene = scene;
    }

    /**
     * 通过Message发送状态命令
     */
    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    /**
     * 排队机制
     */
    public void enqueue(List<PriorityTask> tasks) {
        // A null or empty batch changes nothing and triggers no dispatch.
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        synchronized (pendingTasks) {
            pendingTasks.addAll(tasks);
        }
        // With a null state nothing runs here; the tasks wait for the first boot message.
        dispatchState();
    }

    // 9526: re-dispatch, 9527: boot start, 9528: boot end, 9529: boot idle, 9530: clean
    public void handleStateMessage(int what) {
        switch (what) {
            case 9527:
                onBootStart();
                break;
            case 9528:
                onBootEnd();
                break;
            case 9526:
                dispatchState();
                break;
            case 9529:
                onBootIdle();
                break;
            case 9530:
                onClean();
                break;
        }
    }

    /**
     * Catch-up dispatch: each state also runs every earlier state's tasks. Example: in BOOT_IDLE,
     * a newly enqueued BOOT_START background task goes straight to the pool. In CLEAN the queue is
     * discarded instead.
     */
    public void dispatchState() {
        if (getState() == null) {
            return;
        } else if (getState() == Flash.State.BOOT_START) {
            runBackgroundTasks(Flash.State.BOOT_START);
            runMainTasks(Flash.State.BOOT_START);
        } else if (getState() == Flash.State.BOOT_END) {
            runBackgroundTasks(Flash.State.BOOT_START);
            runMainTasks(Flash.State.BOOT_START);
            runBackgroundTasks(Flash.State.BOOT_END);
            runMainTasks(Flash.State.BOOT_END);
        } else if (getState() == Flash.State.BOOT_IDLE) {
            runBackgroundTasks(Flash.State.BOOT_START);
            runMainTasks(Flash.State.BOOT_START);
            runBackgroundTasks(Flash.State.BOOT_END);
            runMainTasks(Flash.State.BOOT_END);
            runIdleTasks();
        } else if (getState() == Flash.State.CLEAN) {
            clearPending();
        }
    }

    /**
     * Dispatches BACKGROUND tasks whose state equals the argument exactly, in list order; priority
     * is not consulted. iterator.remove drops each one mid-loop, where a plain list remove would
     * throw ConcurrentModificationException. The task itself runs later on a pool thread.
     */
    public final void runBackgroundTasks(Flash.State state) {
        synchronized (pendingTasks) {
            Iterator<PriorityTask> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                FlashTask task = iterator.next();
                if (task.type() != Flash.Type.BACKGROUND || state != task.getState()) {
                    continue;
                }
                TaskScheduler.getInstance().execute(task);
                iterator.remove();
            }

        }
    }

    /**
     * Same filter for MAIN tasks, each posted through FeatureUtil.postOnUiThread with no delay.
     */
    public final void runMainTasks(Flash.State state) {
        synchronized (pendingTasks) {
            Iterator<PriorityTask> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                FlashTask task = iterator.next();
                if (task.type() != Flash.Type.MAIN || state != task.getState()) {
                    continue;
                }
                FeatureUtil.postOnUiThread(task, 0L);
                iterator.remove();
            }

        }
    }

    /**
     * One pass handles BOOT_IDLE tasks of both types; tasks for other states stay queued.
     */
    public final void runIdleTasks() {
        synchronized (pendingTasks) {
            Iterator<PriorityTask> iterator = pendingTasks.iterator();
            while (iterator.hasNext()) {
                FlashTask task = iterator.next();
                if (task.type() == Flash.Type.MAIN && task.getState() == Flash.State.BOOT_IDLE) {
                    FeatureUtil.postOnUiThread(task, 0L);
                    iterator.remove();
                } else if (task.type() == Flash.Type.BACKGROUND && task.getState() == Flash.State.BOOT_IDLE) {
                    TaskScheduler.getInstance().execute(task);
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Each callback only posts a message code, so state changes happen in posting order on the
     * handler's thread; dispatchMessage passes any code through, e.g. 9526 for a re-dispatch.
     */
    public StateListener listener = new StateListener() {
        @Override
        public void dispatchMessage(int what) {
            sendMessage(what);
        }

        @Override
        public void onBootStart() {
            sendMessage(9527);
        }

        @Override
        public void onBootEnd() {
            sendMessage(9528);
        }

        @Override
        public void onBootIdle() {
            sendMessage(9529);
        }

        @Override
        public void onClean() {
            sendMessage(9530);
        }
    };

    public class StateHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            handleStateMessage(msg.what);
        }
    }

    public interface StateListener {
        void dispatchMessage(int what);

        void onBootStart();

        void onBootEnd();

        void onBootIdle();

        void onClean();
    }
}
