package app.monitor3

import android.view.View
import android.view.ViewGroup
import app.report.ReportSession

/**
 * Base of the page-content checkers: walks a view tree to decide whether the page is fully drawn
 * and reports the session to the callback. Keeps each view's window position, keyed by the
 * view's hashCode, for the walk to read.
 */
abstract class ViewChecker {

  private val viewLocations = HashMap<Int, IntArray>()

  abstract fun check(rootView: ViewGroup, callback: ((ReportSession) -> Unit)?)

  abstract fun stop()

  fun getViewLocations(): MutableMap<Int, IntArray> = viewLocations

  /** Records the window position of the view and of every view below it. */
  fun collectViewLocations(view: View) {
    val location = IntArray(2)
    view.getLocationInWindow(location)
    viewLocations[view.hashCode()] = location
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        view.getChildAt(i)?.let { collectViewLocations(it) }
      }
    }
  }
}
