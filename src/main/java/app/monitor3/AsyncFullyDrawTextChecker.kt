/*
 * Decides whether a screen's content has drawn by walking its view tree on a background task and
 * reporting the result to a callback as a ReportSession. check runs on TaskExecutor. It clears old
 * state, records view positions with collectViewLocations, opens a new session, then calls
 * checkViewTree. The walk is depth-first. It stops at the first visible leaf that counts as
 * content, or at a container tagged "FinalFinish". It then finishes the session, calls back and
 * clears both fields through stop. If nothing qualifies, check calls back afterwards with the
 * unfinished session.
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
import app.executor.TaskExecutor
import app.monitor.AppContext
import app.monitor.Logger2
import app.report.ReportConfig
import app.report.ReportSession
import screen.DimenUtil
import com.kuaishou.llmerchant.R

class AsyncFullyDrawTextChecker : ViewChecker() {


    /**
     * Created anew by each check and set to null by stop; a non-null value after the walk is how
     * check knows no finish happened.
     */
    private var session: ReportSession? = null
    private var callback: ((ReportSession) -> Unit)? = null
    /**
     * These four cached pixel sizes use 0 to mean "not read yet". They are filled the first time a
     * positioned TextView is tested and are kept across checks. A lookup that throws leaves 0, so
     * it is tried again on the next TextView.
     */
    private var statusBarHeight = 0
    private var navigationBarHeight = 0
    private var toolbarHeight = 0
    private var screenHeight = 0

    /**
     *  停止页面内容加载因子的计算收集
     */
    override fun stop() {
        // Clearing the session is what stops check from calling back a second time after a finish,
        // since check only calls back while session is still non-null.
        callback = null
        session = null
    }


    /**
     * True only for a String tag of "invalid", "ignore" or "error"; no tag, another string or a
     * non-String tag gives false. In checkViewTree a true result skips the view together with its
     * whole subtree.
     */
    private fun hasInvalidTag(view: View): Boolean {
        var result = false
        val viewStatusTag = view.getTag(R.id.view_status_tag)
        if (viewStatusTag != null && viewStatusTag is String) {
            result = viewStatusTag == "invalid" || viewStatusTag == "ignore" || viewStatusTag == "error"
            if (result) {
                session?.log {
                    "${view.javaClass.simpleName}: ${view.id}: $viewStatusTag"
                }
            }
        }
        return result
    }

    private fun checkViewTree(view: ViewGroup) {
        // After a finish the session is null, so any further recursion ends here at once.
        if (session == null || session!!.isFinished()) return
        if (view.width <= 0 || view.height <= 0) return
        if (hasInvalidTag(view)) return
        val viewStatusTag = view.getTag(R.id.view_status_tag)
        // A container tagged "FinalFinish" ends the whole check without looking at any of its
        // children.
        val isFinish = (viewStatusTag != null && viewStatusTag is String && viewStatusTag == "FinalFinish")
        if (isFinish) {
            Logger2.debug(TAG, "check FullyDrawTag finish of $view VIEW TAG is $viewStatusTag")
            session?.log(KrnInitCommonParams(view))
        }
        if (isFinish) {
            session?.let { it.finish();callback?.invoke(it) }
            stop();
            return
        }
        val childCount = view.childCount
        for (i in 0 until childCount) {
            // This recheck is needed because a nested checkViewTree call may have finished and
            // cleared the session; without it, later siblings would still be tested.
            if (session == null || session!!.isFinished()) return
            val child = view.getChildAt(i)
            // Children of zero size are skipped, so a collapsed container is never entered.
            if (child == null || child.height <= 0 || child.width <= 0) {
                continue
            }
            // An invisible ViewGroup falls into the else branch and is then dropped by the
            // visibility test there.
            if (child is ViewGroup && child.visibility == View.VISIBLE) {
                checkViewTree(child)
            } else {
                if (child.visibility == View.VISIBLE) {
                    if (hasInvalidTag(child)) continue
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
                            if (textTop > statusBarPx + toolbarPx) {
                                // Integer division halves the height. With top 300 and height 41
                                // the result is 300 + 20 = 320. On a 2400 px screen with a 126 px
                                // navigation bar it counts if it is below 2274.
                                val textCenterY = top[1] + child.height / 2
                                if (screenHeight == 0) {
                                    val wm = AppContext.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                    val point = Point()
                                    // The real size includes the system bars, which is why the
                                    // navigation bar height is subtracted below.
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
                                        isFinish = true
                                    }
                                }
                            }
                        }
                    }
                    // The tests run in order: visible non-empty text first, then a "valid" tag,
                    // then an ImageView with a drawable. The first one that holds decides.
                    if (!isFinish) {
                        // 业务侧设置的tag
                        val viewStatusTag = child.getTag(R.id.view_status_tag)
                        if (viewStatusTag != null && viewStatusTag is String && viewStatusTag == "valid") {
                            DebugLog2.e("has VIEW_TAG_VALID")
                            isFinish = true
                        }
                    }
                    if (!isFinish) {
                        // 图片完成
                        if (child is ImageView) {
                            if (child.drawable != null) {
                                DebugLog2.e("drawable != null")
                                isFinish = true
                            }
                        }
                    }
                    // The first qualifying leaf in depth-first order ends the entire walk,
                    // including any parent loops.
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


    /**
     *  检测页面内容是否加载完成
     */
    override fun check(rootView: ViewGroup, callback: ((ReportSession) -> Unit)?) {
        // Tasks run one at a time; each resets state inside the task before setting its own
        // callback and session.
        TaskExecutor.post(Runnable { synchronized(this@AsyncFullyDrawTextChecker) {
            // Drops any session and callback left from an earlier check before the new callback is
            // installed.
            stop()
            this@AsyncFullyDrawTextChecker.callback = callback
            getViewLocations().clear()
            // This must come before checkViewTree, which reads the positions recorded here.
            collectViewLocations(rootView)

            val config = ReportConfig(0, 0, ByteArray(0), ByteArray(0), 0, 0, 0, 0)
            session = ReportSession()
            session!!.setConfig(config)
            // The start time uses the elapsedRealtime clock, while the cost below is measured in
            // wall-clock milliseconds.
            session!!.setStartTime(SystemClock.elapsedRealtime())
            val startMillis = System.currentTimeMillis()
            checkViewTree(rootView)
            // The session is non-null here only when no finish happened, so the callback gets an
            // unfinished session. On a finish it was already called inside checkViewTree.
            session?.let {
                callback?.invoke(it)
                //避免没有执行停止校验时进行回调
            }
            val cost = System.currentTimeMillis() - startMillis
            session?.log {
                "check FullyDrawTag entry, cost $cost"
            }
            stop()
            Logger2.debug(TAG, "check FullyDrawText entry, cost $cost")
        } })
    }

    companion object {
        private const val TAG = "PageMonitor FullyDrawTextChecker"
    }
}
