package kds.listadapter

import com.facebook.react.bridge.ReadableArray

/** Binds a data update to the adapter later, when the list is no longer scrolling mid-layout. */
class AdapterBindRunnable(private val adapter: KdsListAdapter, private val data: ReadableArray) : Runnable {
  override fun run() {
    adapter.notifyUpdateData(data)
  }
}
