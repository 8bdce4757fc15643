package app.monitor3

import android.view.View

/** Session log line: the leaf carries the "valid" tag. */
class KrnHub(private val view: View) : () -> String {
  override fun invoke(): String = "${view.javaClass.simpleName}: ${view.id}: valid tag"
}
