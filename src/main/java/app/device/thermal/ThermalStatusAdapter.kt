/*
 * Tracks the device thermal status from PowerManager and publishes changes through DataAdapter's
 * change notification. thermalStatus starts from the current status, or 0 if reading it throws;
 * start and stop add and remove a listener, and their failures are logged and reported, not
 * thrown.
 */
package app.device.thermal

import android.content.Context
import android.os.PowerManager
import adapter.DataAdapter
import app.component.AppComponents
import perflog.PerfLogger

class ThermalStatusAdapter : DataAdapter() {

  private val powerManager = AppComponents.app.context.getSystemService(Context.POWER_SERVICE) as PowerManager
  @JvmField
  var thermalStatus = try {
    powerManager.currentThermalStatus
  } catch (ex: Exception) {
    reportError(ex)
    0
  }

  /**
   * Writes the field before notifyDataChanged so observers read the new status, then logs the
   * change as an event.
   */
  private val thermalListener = PowerManager.OnThermalStatusChangedListener { status ->
    thermalStatus = status
    notifyDataChanged()
    PerfLogger.logger.logEvent(
      "wpl_type_change_watcher", mapOf(
        "type" to "temperature",
        "status" to status
      )
    )
  }

  override fun start() {
    try {
      powerManager.addThermalStatusListener(thermalListener)
    } catch (ex: Exception) {
      reportError(ex)
    }
  }

  override fun stop() {
    try {
      powerManager.removeThermalStatusListener(thermalListener)
    } catch (ex: Exception) {
      reportError(ex)
    }
  }

  private fun reportError(e: Exception) {
    PerfLogger.logger.logError("TemperatureDataAdapter", e)
    AppComponents.monitor.report(e)
  }
}
