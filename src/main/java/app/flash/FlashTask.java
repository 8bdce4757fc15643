package app.flash;

import androidx.annotation.NonNull;

import com.kwai.flash.Flash;

/**
 * Runs when the state machine reaches getState(). type() picks the UI thread or the pool, and
 * priority() backs compareTo.
 */
public interface FlashTask extends Runnable, Comparable<FlashTask> {
    /**
     * 任务类型：MAIN：主线程，BACKGROUND：异步任务
     *
     * @return Type
     */
    @NonNull
    Flash.Type type();

    /**
     * 任务的执行状态
     *
     * @return State
     */
    @NonNull
    Flash.State getState();

    /**
     * 任务的优先级
     *
     * @return Priority
     */
    @NonNull
    Flash.Priority priority();
}
