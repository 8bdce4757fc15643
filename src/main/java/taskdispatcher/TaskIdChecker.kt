package taskdispatcher

/**
 * Task ids start at 1; 0 (what SparseLongArray.get gives for an absent key) and negative values
 * name no task.
 */
class TaskIdChecker {
    companion object {
        fun isValid(id: Long): Boolean = id > 0
    }
}
