package kds.listadapter

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

/**
 * Posted for the frame after the adapter requests a reload: once the data update has been
 * notified, it clears the request and, when JS asked for it, sends onReloadEnd to the list. A
 * destroyed adapter reports nothing.
 */
class KdsFrameCallback(private val adapter: KdsListAdapter) : android.view.Choreographer.FrameCallback {

  override fun doFrame(frameTimeNanos: Long) {
    adapter.updateScheduled = false
    if (adapter.isDestroyed || !adapter.needReload || !adapter.dataNotified) {
      return
    }
    adapter.needReload = false
    if (adapter.enableOnReloadEnd) {
      (adapter.context as ReactContext).getJSModule(RCTEventEmitter::class.java)
        .receiveEvent(adapter.layoutMode, "onReloadEnd", null)
    }
  }
}
