/*
 * Keeps task ids for each batch, grouped in a SparseArray by stage and then by key, and cancels or
 * flushes them through dispatcherContext.dispatchHub.taskDispatcher. Stage s and stage -s hold
 * paired tasks under the same key, and each cancel or flush pass looks up the partner at the
 * opposite sign. cancelNormalTasks drains the batch's non-state map. filterCancelTasks and
 * flushTasks read the state map from getOrCreateStageTasks, so calls for one batch share one
 * SparseArray. Which stages a pass touches is left to stagesMatch with the type's stage and
 * overStep.
 */
package app.tordania

import android.util.SparseArray

import androidx.collection.ArrayMap
import androidx.core.util.isEmpty

import dispatchcontext.DispatcherContext
import dispatchlog.DispatchLogger

import java.util.LinkedList
import java.util.TreeSet

import taskdispatcher.TaskIdChecker
import taskdispatcher.TaskType

class BatchDispatchTaskController @JvmOverloads constructor(
    private val dispatcherContext: DispatcherContext,
    /**
     * 原始任务数据
     */
    private val allResidualNonStateTasks: ArrayMap<Long/* batchId*/, SparseArray<ArrayMap<String/* key*/, Long/*taskId*/>>> = ArrayMap(),
    private val allResidualStateTasks: ArrayMap<Long/* batchId*/, SparseArray<LinkedHashMap<String, Long/*taskId*/>>> = ArrayMap()
) : TextInlineViewSpan {

    companion object {
        private const val TAG = "BatchDispatchTaskController"
    }

    /**
     * On a miss a new empty map is stored, so after any filterCancelTasks or flushTasks call the
     * batch has an entry, even if nothing was ever added.
     */
    fun getOrCreateStageTasks(batchId: Long): SparseArray<LinkedHashMap<String, Long>> {
        return allResidualStateTasks[batchId] ?: let {
            SparseArray<LinkedHashMap<String, Long>>().apply {
                allResidualStateTasks[batchId] = this
            }
        }
    }

    /**
     * Unknown or empty batches return early. Every id of every stage is collected without a
     * TaskIdChecker test and sent in one cancel call. Each stage map is cleared but stage keys and
     * the batch entry stay, so a second call collects nothing and sends nothing.
     */
    override fun cancelNormalTasks(batchId: Long) {
        val allResidualNonStateTasks = allResidualNonStateTasks[batchId] ?: return
        if (allResidualNonStateTasks.isEmpty()) {
            return
        }
        val cancelTasks = LinkedList<Long>()
        for (i in 0 until allResidualNonStateTasks.size()) {
            val stage = allResidualNonStateTasks.keyAt(i)
            val stageTasks = allResidualNonStateTasks.valueAt(i)
            stageTasks.entries.forEach {
                cancelTasks.add(it.value)
            }
            stageTasks.clear()
        }
        if (cancelTasks.isNotEmpty()) {
            DispatchLogger.log(
                TAG,
                "$batchId :execute cancelNormalTasks-> ${cancelTasks.joinToString()}"
            )
            dispatcherContext.dispatchHub.taskDispatcher.cancel(true, *cancelTasks.toLongArray())
        }
    }

    @SuppressWarnings("NestedBlockDepth")
    override fun filterCancelTasks(batchId: Long, type: TaskType, overStep: Boolean, flushRemain: Boolean) {
        DispatchLogger.log(TAG, "ready to cancelTasks batchId:$batchId, type:$type , overStep:$overStep")
        val residualTasks = getOrCreateStageTasks(batchId)
        filterCancelTasks(residualTasks, type, overStep, flushRemain)
    }

    protected fun filterCancelTasks(residualStateTasks: SparseArray<LinkedHashMap<String, Long>>, type: TaskType, overStep: Boolean, flushRemain: Boolean) {
        DispatchLogger.log(
            TAG,
            "ready to cancelTasks type:${type.stage} , overStep:$overStep , flushRemain:$flushRemain"
        )
        if (residualStateTasks.isEmpty()) {
            return
        }
        // calc memory-copy
        val originTasks = SparseArray<LinkedHashMap<String, Long>>(residualStateTasks.size()).apply {
            // The loop below iterates these copies while removing from the live maps in
            // residualStateTasks. Note the names: originTasks and residualTasks are copies, while
            // originStageTasks and originStageVirtualTasks are live.
            for (i in 0 until residualStateTasks.size()) {
                append(residualStateTasks.keyAt(i), LinkedHashMap(residualStateTasks.valueAt(i)))
            }
        }
        var log: String
        var log2: String
        val cancelTasks = LinkedList<Long>()

        // The TreeSet drops duplicate flush ids and sends them in ascending order.
        val flushTasks = TreeSet<Long>()
        for (i in 0 until originTasks.size()) {
            val stage = originTasks.keyAt(i)
            val residualTasks = originTasks.valueAt(i)
            // SparseArray keeps keys ascending, so when both match, -s is handled before s.
            if (stagesMatch(stage, type.stage, overStep)) {
                val originStageTasks = residualStateTasks[stage]
                // stage and -stage hold paired tasks under the same key
                val originStageVirtualTasks = residualStateTasks[-stage]
                // 清理主任务
                if (stage > 0) {
                    // Positive stage: a valid id is cancelled together with a valid partner at
                    // -stage, and both are removed from the live maps. If the id is invalid, for
                    // instance already removed while -stage ran, a valid partner still present is
                    // queued for flushing. Example: live[2]["a"]=10 and live[-2]["a"]=11 with only
                    // stage 2 matching cancels 10 and 11.
                    residualTasks.entries.forEach { currentTask ->
                        val key = currentTask.key
                        val id = originStageTasks?.get(key) ?: -1L
                        if (TaskIdChecker.isValid(id)) {
                            log = "${dispatcherContext.logPrefix} :addCancelTask-> stage:$stage , key:$key,id:$id"
                            DispatchLogger.log(TAG, log)
                            cancelTasks.add(id)
                            originStageTasks!!.remove(key)
                            val virtualId = originStageVirtualTasks?.get(key) ?: -1L
                            if (TaskIdChecker.isValid(virtualId)) {
                                log2 = "${dispatcherContext.logPrefix}:addCancelTask-> stage:${-stage} , key:$key,id:$virtualId"
                                DispatchLogger.log(TAG, log2)
                                cancelTasks.add(virtualId)
                                originStageVirtualTasks!!.remove(key)
                            }
                        } else {
                            val virtualId = originStageVirtualTasks?.get(key) ?: -1L
                            if (TaskIdChecker.isValid(virtualId)) {
                                log = "${dispatcherContext.logPrefix}:addRemainTask-> stage:$stage , key:$key, id:$id"
                                DispatchLogger.log(TAG, log)
                                flushTasks.add(virtualId)
                            }
                        }
                    }
                } else {
                    // 清理虚任务
                    residualTasks.entries.forEach { currentTask ->
                        val key = currentTask.key
                        // Here originStageTasks is this non-positive stage's map and
                        // originStageVirtualTasks is the positive stage's. Both ids valid cancels
                        // both; only this stage's id valid queues it for flushing; only the
                        // positive id valid cancels that one.
                        val id = originStageTasks?.get(key) ?: -1L
                        if (TaskIdChecker.isValid(id)) {
                            val virtualId = originStageVirtualTasks?.get(key) ?: -1L
                            if (TaskIdChecker.isValid(virtualId)) {
                                log = "${dispatcherContext.logPrefix} :addCancelTask-> stage:${-stage} , key:$key,id:$virtualId"
                                DispatchLogger.log(TAG, log)
                                cancelTasks.add(virtualId)
                                originStageVirtualTasks!!.remove(key)
                                log2 = "${dispatcherContext.logPrefix} :addCancelTask-> stage:$stage , key:$key,id:$id"
                                DispatchLogger.log(TAG, log2)
                                cancelTasks.add(id)
                                originStageTasks!!.remove(key)
                            } else {
                                log = "${dispatcherContext.logPrefix} :addRemainTask-> stage:$stage , key:$key, id:$id"
                                DispatchLogger.log(TAG, log)
                                flushTasks.add(id)
                            }
                        } else {
                            val virtualId = originStageVirtualTasks?.get(key) ?: -1L
                            if (TaskIdChecker.isValid(virtualId)) {
                                log = "${dispatcherContext.logPrefix} :addCancelTask-> stage:$stage , key:$key,id:$id"
                                DispatchLogger.log(TAG, log)
                                cancelTasks.add(virtualId)
                                originStageVirtualTasks!!.remove(key)
                            }
                        }
                    }
                }
            }
        }

        // Both sizes count stages, not tasks; only entries are removed, so the two sizes match.
        DispatchLogger.log(TAG, "cancelTask filter end-> originSize:${originTasks.size()} , left:${residualStateTasks.size()},cancelTaskSize: ${cancelTasks.size}")
        // handle tasks
        if (cancelTasks.isNotEmpty()) {
            DispatchLogger.log(TAG, "${dispatcherContext.logPrefix} :execute cancelTasks-> ${cancelTasks.joinToString()}")
            // All cancels go out in one call, with true as its first argument.
            dispatcherContext.dispatchHub.taskDispatcher.cancel(true, *cancelTasks.toLongArray())
        }
        // Without flushRemain, remain ids are neither flushed nor removed, so their entries stay
        // in the live maps.
        if (flushRemain && flushTasks.isNotEmpty()) {
            DispatchLogger.log(TAG, "${dispatcherContext.logPrefix} :execute flushTasks-> ${flushTasks.joinToString()}")
            dispatcherContext.dispatchHub.taskDispatcher.flush(*flushTasks.toLongArray())
        }
    }

    override fun flushTasks(batchId: Long, type: TaskType, overStep: Boolean) {
        val residualTasks = getOrCreateStageTasks(batchId)
        flushTasks(residualTasks, type, overStep)
    }


    /**
     * Nothing is removed, so a flush can repeat and a later cancel still finds the same entries.
     * Each matching stage adds its valid ids plus, per key, any id under -stage, whose validity is
     * not tested. Example: stages 1 and -1 both match with key "k" at 5 and 6; both passes add 5
     * and 6, and the TreeSet keeps {5, 6}.
     */
    protected fun flushTasks(residualTasks: SparseArray<LinkedHashMap<String, Long>>, type: TaskType, overStep: Boolean) {
        if (residualTasks.isEmpty()) {
            DispatchLogger.log(TAG, "flushTasks residualTasks is empty")
            return
        }
        DispatchLogger.log(TAG, "flushTasks type:${type} , overStep:$overStep, data:$residualTasks")
        val flushTasks = TreeSet<Long>()
        for (i in 0 until residualTasks.size()) {
            val stage = residualTasks.keyAt(i)
            val stageTasks = residualTasks.valueAt(i)

            if (stagesMatch(stage, type.stage, overStep)) {
                stageTasks.entries.forEach {
                    if (TaskIdChecker.isValid(it.value)) {
                        flushTasks.add(it.value)
                    }
                    // Keys present only at -stage are reached only when -stage itself matches.
                    val virtualId = residualTasks[-stage]?.get(it.key)
                    if (virtualId != null){
                        flushTasks.add(virtualId)
                    }
                }
            }
        }

        if (flushTasks.isNotEmpty()) {
            DispatchLogger.log(TAG, "${dispatcherContext.logPrefix} :execute flushTasks-> ${flushTasks.joinToString()}")
            dispatcherContext.dispatchHub.taskDispatcher.flush(*flushTasks.toLongArray())
        }
    }

}
