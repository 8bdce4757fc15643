/*
 * Holds the static bodies behind SlideDispatcher. dispatchWithoutCancel forwards its flag as
 * needCancelLowerStage and passes false for flushing. stagesMatch compares stages by absolute
 * value.
 */
package app.tordania;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import taskdispatcher.TaskType;

public final class SlideDispatchHelper {

    public static void dispatchWithoutCancel(SlideDispatcher slideDispatcher, @NotNull long pageId, TaskType type, boolean merge) {
        Intrinsics.checkNotNullParameter(type, "type");
        slideDispatcher.filterCancelTasks(pageId, type, merge, false);
    }

    // 比较stage的绝对值：isToLower时不小于即匹配，否则须相等
    public static boolean stagesMatch(SlideDispatcher slideDispatcher, int currentStage, int stage, boolean isToLower) {

        // Example: current -5 and stage 3 match when isToLower is set (5 >= 3) but not otherwise.
        // Math.abs(Integer.MIN_VALUE) stays negative.
        int absCurrentStage = Math.abs(currentStage);
        int absStage = Math.abs(stage);
        return isToLower ? (absCurrentStage >= absStage) : (absCurrentStage == absStage);
    }
}
