package app.tordania;

import org.jetbrains.annotations.NotNull;

import taskdispatcher.TaskType;

/**
 * 按照 [pageId] & [stageId] 管理任务
 */
public interface SlideDispatcher {
    /**
     * 取消与type的stage匹配的任务，不执行剩余任务
     *
     * @param pageId 当前pageId
     * @param type 当前任务的分割点
     * @param needCancelLowerStage 是否包含范围type取消
     */
    default void dispatchTasks(long pageId, @NotNull TaskType type, boolean needCancelLowerStage) {
        SlideDispatchHelper.dispatchWithoutCancel(this, pageId, type, needCancelLowerStage);
    }

    /**
     * 过滤并取消对应stage的任务
     *
     * @param pageId 当前pageId
     * @param type 当前任务的分割点
     * @param needCancelLowerStage 是否包含范围type取消
     * @param needFlushRemainStage 是否执行未被取消的剩余任务
     */
    void filterCancelTasks(long pageId, @NotNull TaskType type, boolean needCancelLowerStage, boolean needFlushRemainStage);

    /**
     * 判断stage是否匹配
     */
    default boolean stagesMatch(int currentStage, int type, boolean needCancelLowerStage) {
        return SlideDispatchHelper.stagesMatch(this, currentStage, type, needCancelLowerStage);
    }

    /**
     * 执行与type的stage匹配的剩余状态任务
     */
    void flushTasks(long pageId, @NotNull TaskType type, boolean includeLower);
}
