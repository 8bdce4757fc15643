package taskconfig

/** The eve tasks to run and the interval between their runs in ms. */
class TaskConfig(val intervalMs: Long, val tasks: List<String>)
