package app.report

/**
 * One page-content check: its settings, start time, the log lines it gathers and whether the page
 * was found fully drawn.
 */
class ReportSession {
  private var config: ReportConfig? = null
  private var startTime = 0L
  val logs = mutableListOf<String>()
  private var finished = false

  fun setConfig(config: ReportConfig) {
    this.config = config
  }

  fun setStartTime(startTime: Long) {
    this.startTime = startTime
  }

  fun isFinished(): Boolean = finished

  fun finish() {
    finished = true
  }

  fun log(message: () -> String) {
    logs.add(message())
  }
}
