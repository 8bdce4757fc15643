package app.monitor3

import android.view.View

/** Session log line: the group carries the "FinalFinish" tag (asynchronous checker). */
class KrnInitCommonParams(private val view: View) : () -> String {
  override fun invoke(): String = "${view.javaClass.simpleName}: ${view.id}: FinalFinish tag"
}
