package app.monitor3

import android.widget.TextView

/** Session log line: the walk finished on a TextView with text. */
class FinishTextMessage(private val checker: ViewChecker, private val view: TextView) : () -> String {
  override fun invoke(): String =
    "${checker.javaClass.simpleName}: ${view.javaClass.simpleName}: ${view.id}: text \"${view.text}\""
}
