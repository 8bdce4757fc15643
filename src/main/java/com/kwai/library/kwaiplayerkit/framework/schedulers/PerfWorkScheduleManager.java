/*
 * Records the scheduling state of each task in two concurrent maps keyed by task id, one for
 * Surface tasks and one for Session tasks, and logs unexpected transitions. A task normally goes
 * from absent to SCHEDULING in onTaskSchedule, to RUNNING in onTaskRun, and back to absent in
 * onTaskFinish, while cancelTask drops only an entry still in SCHEDULING. cancelTask, onTaskRun,
 * onTaskSchedule and onTaskFinish do nothing when the config flag, read once through the lazy
 * EnabledCheck, is false. Conditional changes go through updateState so a concurrent change
 * between the read and the write is detected rather than overwritten.
 */
package com.kwai.library.kwaiplayerkit.framework.schedulers;

import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import log.KrnInitParams;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import plugins.KrnHub;

/**
 * 跟踪任务的调度状态
 */
public final class PerfWorkScheduleManager {

    /**
     * The JVM initializes this holder once, on first access, so the shared manager is built once
     * without explicit locking.
     */
    public static final class SingletonHolder {

        @NotNull
        public static final SingletonHolder INSTANCE = new SingletonHolder();

        @NotNull
        public static final PerfWorkScheduleManager instance = new PerfWorkScheduleManager();
    }

    /**
     * onTaskSchedule stores SCHEDULING and onTaskRun stores RUNNING.
     */
    public enum ScheduleState {
        UNKNOWN,
        SCHEDULING,
        RUNNING
    }

    /**
     * Immutable snapshot of one task; updateState's conditional remove and replace compare
     * snapshots with equals, so a snapshot is stale as soon as any of its three fields differs
     * from the stored one.
     */
    public static final class ScheduleInfo {
        public final int scheduleId;

        @NotNull
        public final ScheduleState state;
        public final boolean isAsync;

        public ScheduleInfo(int ScheduleId, @NotNull ScheduleState state, boolean isAsync) {
            this.scheduleId = ScheduleId;
            this.state = state;
            this.isAsync = isAsync;
        }

        public final boolean isAsync() {
            return this.isAsync;
        }

        @Override
        @NotNull
        public String toString() {
            return "ScheduleInfo(ScheduleId=" + this.scheduleId + ", state=" + this.state + ", isAsync=" + this.isAsync + ")";
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this != o) {
                if (o instanceof ScheduleInfo) {
                    ScheduleInfo scheduleInfo = (ScheduleInfo) o;
                    if (this.scheduleId == scheduleInfo.scheduleId && Objects.equals(this.state, scheduleInfo.state) && this.isAsync == scheduleInfo.isAsync) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            int idHash = this.scheduleId * 31;
            ScheduleState currentState = this.state;
            // For id 7, state hash h and isAsync true this gives (7*31 + h)*31 + 1.
            int combined = (idHash + (currentState != null ? currentState.hashCode() : 0)) * 31;
            int asyncHash = this.isAsync ? 1 : 0;
            if (asyncHash != 0) {
                asyncHash = 1;
            }

            return combined + asyncHash;
        }
    }

    @NotNull
    public static final Companion Companion = new Companion();
    public final ConcurrentMap<Integer, ScheduleInfo> sessionSchedules = new ConcurrentHashMap<>();
    public final ConcurrentMap<Integer, ScheduleInfo> surfaceSchedules = new ConcurrentHashMap<>();
    /**
     * Evaluated on the first isEnabled call and cached for this manager's lifetime, so later
     * config changes are not picked up.
     */
    public final Lazy perfOptEnabled = LazyKt.lazy(EnabledCheck.INSTANCE);

    /**
     * A null type makes the enum switch throw NullPointerException; any constant other than
     * Surface or Session throws NoWhenBranchMatchedException.
     */
    public final ConcurrentMap<Integer, ScheduleInfo> getScheduleMap(TaskScheduleType type) {
        ConcurrentMap<Integer, ScheduleInfo> schedules;
        switch (type) {
            case Surface:
                schedules = this.surfaceSchedules;
                break;
            case Session:
                schedules = this.sessionSchedules;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return schedules;
    }

    public final void logInfo(String info) {
        KrnHub.getPlayerKitLog().i("PerfWorkScheduleManager", info);
    }

    public final void logWarning(String warning) {
        KrnHub.getPlayerKitLog().w("PerfWorkScheduleManager", "UnexpectedEvent: " + warning);
    }

    public final void cancelTask(@NotNull TaskScheduleType type, int taskId) {
        if (this.isEnabled()) {

            KrnInitParams playerKitLog = KrnHub.getPlayerKitLog();
            if (playerKitLog.isDebugEnabled()) {
                this.logInfo("cancelTask: type=" + type + ", taskId=" + taskId);
            }

            ConcurrentMap<Integer, ScheduleInfo> scheduleMap = this.getScheduleMap(type);
            ScheduleInfo oldVal = scheduleMap.get(taskId);
            // A RUNNING or absent entry is left as it is. The removal succeeds only if the entry
            // still equals the snapshot read above, so if onTaskRun replaced it in between,
            // nothing is removed and the failure is logged.
            if (oldVal != null && oldVal.state == PerfWorkScheduleManager.ScheduleState.SCHEDULING) {
                if (!this.updateState(scheduleMap, taskId, oldVal, null)) {
                    this.logInfo("onTaskCancel failed, type:" + type + ", id=" + taskId);
                    return;
                }
            }

        }
    }

    public final void onTaskFinish(@NotNull TaskScheduleType type, int taskId) {
        if (this.isEnabled()) {
            KrnInitParams playerKitLog = KrnHub.getPlayerKitLog();
            if (playerKitLog.isDebugEnabled()) {
                // The async flag shown here comes from the finishing thread: true whenever this is
                // not the main looper thread.
                this.logInfo("onTaskFinish: type=" + type + ", taskId=" + taskId + ", async=" + !Objects.equals(Looper.getMainLooper(), Looper.myLooper()));
            }

            // Removal is unconditional, whatever state the task was in.
            this.getScheduleMap(type).remove(taskId);
        }
    }

    public final void onTaskRun(@NotNull TaskScheduleType type, int taskId, boolean isAsync) {
        if (isEnabled()) {
            KrnInitParams playerKitLog = KrnHub.getPlayerKitLog();
            if (playerKitLog.isDebugEnabled()) {
                logInfo("onTaskRun: type=" + type + ", taskId=" + taskId + ", async=" + isAsync);
            }
            ConcurrentMap<Integer, ScheduleInfo> scheduleMap = getScheduleMap(type);
            ScheduleInfo scheduleInfo = new ScheduleInfo(taskId, ScheduleState.RUNNING, isAsync);
            // put overwrites any state, and also records tasks that never went through
            // onTaskSchedule. The old entry is only checked for a thread mismatch: scheduled with
            // async=true but run with false logs a conflict warning.
            ScheduleInfo scheduleInfo2 = scheduleMap.put(taskId, scheduleInfo);
            if (scheduleInfo2 != null && scheduleInfo2.isAsync() != isAsync) {
                this.logWarning("thread schedule " + "conflict" + ": old=" + scheduleInfo2 + ", new=" + scheduleInfo);
            }
        }
    }

    // When bit 4 of the mask is set, isAsync is derived from the calling thread.
    public static void onTaskRunWithDefault(
        PerfWorkScheduleManager manager,
        TaskScheduleType taskScheduleType,
        int taskId,
        boolean isAsync,
        int mask,
        Object marker) {
        // With mask 4 on the main looper thread, isAsync becomes false whatever was passed; with
        // mask 0 the argument is used as given.
        manager.onTaskRun(taskScheduleType, taskId, ((mask) & 4) != 0 ? !Objects.equals(
            Looper.getMainLooper(),
            Looper.myLooper()) : isAsync);
    }

    public final void onTaskSchedule(TaskScheduleType type, int taskId, boolean isAsync) {
        if (isEnabled()) {
            KrnInitParams playerKitLog = KrnHub.getPlayerKitLog();
            if (playerKitLog.isDebugEnabled()) {
                logInfo("onTaskSchedule: type=" + type + ", taskId=" + taskId + ",async=" + isAsync);
            }

            ConcurrentMap<Integer, ScheduleInfo> scheduleMap = getScheduleMap(type);
            ScheduleInfo oldVal = scheduleMap.get(taskId);
            // Any existing entry, SCHEDULING or RUNNING, makes this schedule call be rejected and
            // only logged.
            if (oldVal != null) {
                logInfo("task Schedule failed, type:" + type + ", id=" + taskId + ", async=" + isAsync + ", oldVal=" + oldVal);

            } else {
                ScheduleInfo newVal = new ScheduleInfo(taskId, ScheduleState.SCHEDULING, isAsync);
                // putIfAbsent fails if another thread inserted the same id between the get above
                // and this call.
                if (!updateState(scheduleMap, taskId, oldVal, newVal)) {
                    logInfo("concurrent onTaskSchedule failed, type:" + type + ", id=" + taskId);

                }
            }
        }
    }

    /**
     * Returns true only when the map changed as requested: null to value uses putIfAbsent, value
     * to null uses remove(key, old), value to value uses replace(key, old, new), and null to null
     * returns false without touching the map.
     */
    public final boolean updateState(ConcurrentMap<Integer, ScheduleInfo> scheduleMap, int taskId, ScheduleInfo oldVal, ScheduleInfo newVal) {
        if (oldVal == null) {
            return newVal != null && scheduleMap.putIfAbsent(Integer.valueOf(taskId), newVal) == null;
        } else {
            return newVal == null ? scheduleMap.remove(Integer.valueOf(taskId), oldVal) : scheduleMap.replace(Integer.valueOf(taskId), oldVal, newVal);
        }
    }

    public final boolean isEnabled() {
        // The first call triggers the EnabledCheck config read; later calls return the cached
        // Boolean.
        return ((Boolean) this.perfOptEnabled.getValue()).booleanValue();
    }

    /**
     * Static access point for the single shared manager held by SingletonHolder.
     */
    public static final class Companion {

        @NotNull
        public final PerfWorkScheduleManager getInstance() {
            return SingletonHolder.INSTANCE.instance;
        }
    }

}
