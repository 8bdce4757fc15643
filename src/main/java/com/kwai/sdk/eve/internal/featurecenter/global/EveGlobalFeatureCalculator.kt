package com.kwai.sdk.eve.internal.featurecenter.global

/** The task that calculates the global features for the other tasks. */
class EveGlobalFeatureCalculator {
    companion object {
        /** Its task id, the default of InitConfig.calculateTasks. */
        const val TASK_ID = "EveGlobalFeatureCalculate"

        fun isGlobalFeaturePipeline(taskId: String?): Boolean = taskId == TASK_ID
    }
}
