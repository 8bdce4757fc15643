/*
 * Decides on the calling thread whether a screen's content has drawn, using the same rules as the
 * async checker. check records view positions, opens a new ReportSession and walks the tree
 * depth-first. The walk stops at the first visible leaf with on-screen text, a "valid" tag or an
 * image drawable, or at a container tagged "FinalFinish". Each reason logs its own object built
 * from the matching view. The session is then finished and passed to the callback. stop clears the
 * shared session and callback fields.
 */
package app.monitor3

import android.content.Context
import android.graphics.Point
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.debug.DebugLog2
import app.monitor.AppContext
import app.monitor.Logger2
import app.report.ReportConfig
import app.report.ReportSession
import screen.DimenUtil
import com.kuaishou.llmerchant.R

class FullyDrawTextChecker : ViewChecker() {

  private var session: ReportSession? = null
  private var callback: ((ReportSession) -> Unit)? = null
  private var statusBarHeight = 0
  private var navigationBarHeight = 0
  private var toolbarHeight = 0
  private var screenHeight = 0

  /**
   *  停止页面内容加载因子的计算收集
   */
  override fun stop() {
    callback = null
    session = null
  }

  private fun hasInvalidTag(view: View): Boolean {
    var result = false
    val viewStatusTag = view.getTag(R.id.view_status_tag)
    if (viewStatusTag != null && viewStatusTag is String) {
      result = viewStatusTag == "invalid" || viewStatusTag == "ignore" || viewStatusTag == "error"
      if (result) {
        session?.log { "${view.javaClass.simpleName}: ${view.id}: $viewStatusTag" }
      }
    }
    return result
  }

  private fun checkViewTree(view: ViewGroup) {
    // After a finish, stop has already set the session to null, so the log and callback here do
    // nothing.
    if (session == null || session!!.isFinished()) {
      session?.log { "isFullyDraw" }
      session?.let { callback?.invoke(it) }
      return
    }

    // For a container of zero size, the callback gets the current session right away and the
    // children are not walked.
    if (view.width <= 0 || view.height <= 0) {
      session?.log {
        "rootView width: ${view.width}, height: ${view.height}"
      }
      session?.let { callback?.invoke(it) }
      return
    }

    // A container with an excluded tag is logged and skipped with no callback here; check still
    // calls back afterwards.
    if (hasInvalidTag(view)) {
      session?.log {
        "rootView has invalid tag: ${view.getTag(R.id.view_status_tag)}"
      }
      return
    }

    val viewStatusTag = view.getTag(R.id.view_status_tag)
    val isFinish = (viewStatusTag != null && viewStatusTag is String && viewStatusTag == "FinalFinish")
    if (isFinish) {
      Logger2.debug(
        TAG,
        "check FullyDrawTag finish of $view VIEW TAG is $viewStatusTag"
      )
      session?.log(PageTrackerCache(view))
    }
    if (isFinish) {
      session?.log {
        "rootView hasFinishTag"
      }
      session?.let {
        it.finish()
        callback?.invoke(it)
      }
      stop()
      return
    }

    val childCount = view.childCount
    // The loop does not recheck the session. After a nested finish, later containers return at the
    // early check, and later leaves may still match, but with the session and callback null only
    // the debug logging runs.
    for (i in 0 until childCount) {
      val child = view.getChildAt(i)
      if (child == null || child.height <= 0 || child.width <= 0) {
        continue
      }
      if (child is ViewGroup && child.visibility == View.VISIBLE) {
        checkViewTree(child)
      } else {
        if (child.visibility == View.VISIBLE) {
          if (!hasInvalidTag(child)) {
            var isFinish = false
            if (child is TextView) {
              // 文字在工具栏下面
              // 文字中心在导航栏上面
              // 有文字
              val top = getViewLocations().get(child.hashCode())
              if (top != null) {
                val textTop = top[1]
                if (statusBarHeight == 0) {
                  runCatching {
                    val id = AppContext.get().resources
                      .getIdentifier("status_bar_height", "dimen", "android")
                    statusBarHeight = DimenUtil.getSystemDimenPx(AppContext.get().resources, id)
                  }
                }
                val statusBarPx = statusBarHeight
                if (toolbarHeight == 0) {
                  toolbarHeight = try {
                    DimenUtil.getDimenPx(AppContext.get().resources, R.dimen.tool_bar_height)
                  } catch (ignored: Throwable) {
                    (DimenUtil.getDisplayMetrics(AppContext.get().resources).density * 44 + 0.5f).toInt()
                  }
                }
                val toolbarPx = toolbarHeight
                // The text top must lie below status bar plus toolbar. With 72px and 132px, textTop must
                // exceed 204.
                if (textTop > statusBarPx + toolbarPx) {
                  // With top 300 and height 41, integer division gives a center of 320. A 2400 px
                  // screen with a 126 px navigation bar needs it below 2274.
                  val textCenterY = top[1] + child.height / 2
                  if (screenHeight == 0) {
                    val wm = AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val point = Point()
                    wm.defaultDisplay.getRealSize(point)
                    screenHeight = point.y
                  }
                  val screenBottom = screenHeight
                  if (navigationBarHeight == 0) {
                    runCatching {
                      val id = AppContext.get().resources
                        .getIdentifier("navigation_bar_height", "dimen", "android")
                      navigationBarHeight = DimenUtil.getSystemDimenPx(AppContext.get().resources, id)
                    }
                  }
                  val navigationBarPx = navigationBarHeight
                  if (textCenterY < screenBottom - navigationBarPx) {
                    if (child.text.isNotEmpty()) {
                      DebugLog2.e(child.text.toString())
                      session?.log(FinishTextMessage(this, child))
                      isFinish = true
                    }
                  }
                }
              }
            }
            // The tag test runs only when the text test failed, and the image test runs only when
            // both earlier tests failed.
            if (!isFinish) {
              // 业务侧设置的tag
              val viewStatusTag = child.getTag(R.id.view_status_tag)
              if (viewStatusTag != null && viewStatusTag is String && viewStatusTag == "valid") {
                DebugLog2.e("has VIEW_TAG_VALID")
                session?.log(KrnHub(child))
                isFinish = true
              }
            }
            if (!isFinish) {
              // 图片完成
              if (child is ImageView && child.drawable != null) {
                DebugLog2.e("drawable != null")
                session?.log(CacheStats(child))
                isFinish = true
              }
            }
            // The first qualifying leaf finishes the session, calls back once and clears state, so
            // the rest of the tree is not judged.
            if (isFinish) {
              session?.log {
                "${child.javaClass.simpleName}: ${child.id}: has finish tag, fully draw"
              }
              session?.let {
                it.finish()
                callback?.invoke(it)
              }
              stop()
              return
            }
          }
        }
      }
    }
  }

  override fun check(rootView: ViewGroup, callback: ((ReportSession) -> Unit)?) {
    stop()
    this.callback = callback
    getViewLocations().clear()
    // This runs before the walk because TextView positions are read from what it collects.
    collectViewLocations(rootView)
    
    val config = ReportConfig(0, 0, ByteArray(0), ByteArray(0), 0, 0, 0, 0)
    session = ReportSession()
    session!!.setConfig(config)
    session!!.setStartTime(SystemClock.elapsedRealtime())
    val startMillis = System.currentTimeMillis()
    checkViewTree(rootView)
    // The session is still set only if no finish happened, so this callback carries an unfinished
    // session.
    session?.let { callback?.invoke(it) } //避免没有执行停止校验时进行回调
    val cost = System.currentTimeMillis() - startMillis
    session?.log {
      "check Content entry, cost $cost"
    }
    // Clears the callback so a later checkViewTree call without a new check cannot use it.
    stop()
    Logger2.debug(TAG, "check Content entry, cost $cost")
  }

  companion object {
    private const val TAG = "PageMonitor FullyDrawTextChecker"
  }

}
