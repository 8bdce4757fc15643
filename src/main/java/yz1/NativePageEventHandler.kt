package yz1

import apiroute.PageConfigHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The native page events' one listener of the hybrid page tracker: it hands each event on to the
 * hybrid containers' listeners; [handler] is the tracker that they report their page's progress to.
 */
object NativePageEventHandler : NativePageEventListener {
  @JvmField
  var handler: HybridPageMonitorApi? = null

  @JvmField
  val listeners = CopyOnWriteArrayList<NativePageEventListener>()

  override fun onPageCreated(pageId: String) {
    listeners.forEach { it.onPageCreated(pageId) }
  }

  override fun onConfigReady(pageId: String, config: PageConfigHolder) {
    listeners.forEach { it.onConfigReady(pageId, config) }
  }

  override fun onPageDestroy(pageId: String) {
    listeners.forEach { it.onPageDestroy(pageId) }
  }

  override fun onFinishDraw(pageId: String) {
    listeners.forEach { it.onFinishDraw(pageId) }
  }
}
