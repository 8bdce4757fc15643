/*
 * Declares, without implementing, what a KDS list view must take from its view manager: commands
 * such as pull refresh, reload and scrolling, one setter per JS prop, and data updates. A subclass
 * supplies every behaviour, including how it stores and applies each prop.
 */
package kds.listadapter

import android.content.Context
import android.widget.FrameLayout
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import uimanager.layout.NodeWrapper
import uimanager.layout.NodeWrapperMap

/**
 * The KDS list view as its view manager drives it: the props JS sets, the commands it sends, and
 * the data updates of the list's shadow tree.
 */
abstract class KdsListBaseView(context: Context) : FrameLayout(context) {
  abstract fun startPullRefresh()
  abstract fun stopPullRefresh()
  abstract fun notifyReloadData()
  /**
   * Each scroll command gets its arguments as an untyped ReadableArray, so an implementation must
   * read and check their count and types itself.
   */
  abstract fun scrollBy(args: ReadableArray)
  abstract fun scrollToIndex(args: ReadableArray)
  abstract fun scrollToTop(args: ReadableArray)
  abstract fun scrollToEnd(args: ReadableArray)
  /**
   * The style is a nullable Int, so an implementation must accept null.
   */
  abstract fun setPullRefreshStyle(args: Int?)
  abstract fun setEnableOnReloadEnd(args: Boolean)
  abstract fun setEnableOnCreateEnd(args: Boolean)
  abstract fun setNestedScrolling(args: Boolean)
  abstract fun setItemCacheSize(args: Int)
  abstract fun setImageLoadPauseOnScrolling(args: Boolean)
  abstract fun setEnableOnScrollEnd(args: Boolean)
  abstract fun setEnableOnScrollStart(args: Boolean)
  abstract fun setEnableOnScroll(args: Boolean)
  abstract fun setScrollEventThrottle(args: Int)
  abstract fun setEnableVisibleChange(args: Boolean)
  abstract fun setReachedEndSize(args: Int)
  abstract fun setKdsListViewId(id: Int)
  abstract fun setDebug(debug: Boolean)
  abstract fun setEnableArbitrateTouchEvent(args: Boolean)
  abstract fun setItemHeight(args: Int)
  abstract fun setPullRefreshLoadingTime(time: Int)
  abstract fun setEnableBottomLoadingView(enable: Boolean)
  abstract fun setEnablePullRefresh(enable: Boolean)
  abstract fun setLayoutManager(readableMap: ReadableMap)
  /**
   * state is always given, but mode may be null.
   */
  abstract fun notifyBottomLoadingState(state: Int, mode: String?)
  /**
   * The data comes with a node wrapper and a registry of wrappers, both from uimanager.layout, for
   * the implementation to use with it.
   */
  abstract fun updateData(data: ReadableArray, nodeWrapper: NodeWrapper, nodeWrapperRegistry: NodeWrapperMap)
}
