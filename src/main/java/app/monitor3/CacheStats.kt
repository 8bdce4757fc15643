package app.monitor3

import android.widget.ImageView

/** Session log line: the leaf is an ImageView that has a drawable. */
class CacheStats(private val view: ImageView) : () -> String {
  override fun invoke(): String = "${view.javaClass.simpleName}: ${view.id}: drawable ${view.drawable}"
}
