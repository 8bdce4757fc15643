/*
 * Hosts a KRN page inside a FrameLayout. load, loadWithOwner and loadAsync all pass through
 * showRealContainerView, which stores the launch model and activity and builds a state controller
 * for loading, error and retry views. It also records timing and subscribes to KrnLoader's init
 * observable, so ContainerShowObserver can fill the krn_content_view container. Host and lifecycle
 * calls are forwarded to contentView when it implements the matching interface; before that, the
 * window, the creation Bundle and monitor listeners are held in fields and the listener list.
 * Retry clears launchModel and activity so the one-shot guard in showRealContainerView lets the
 * page load again.
 */
package com.kwai.kds.krn.api.page

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.krn.loader.KrnLoader
import app.krn.ui.ContainerDetacher
import app.krn.ui.ContainerShowObserver
import app.krn.ui.ErrorListener
import app.krn.ui.LaunchModelHooks
import app.krn.ui.PageErrorHandler
import app.rn.bridge.Constants
import com.kuaishou.krn.delegate.KrnDelegateConfig
import com.kuaishou.krn.model.LaunchModel
import com.kuaishou.krn.page.KrnStateController
import com.kuaishou.llmerchant.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.sdk.switchconfig.SwitchConfigManager
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import krn.container.KrnBottomSheetConfig
import krn.container.KrnContainerUtils
import krn.container.KrnEnvUtils
import plugin.KrnErrorViewReporter
import state.DefaultKrnStateView
import krn.host.CloseHandler
import container.KrnDegradeHandler
import krn.host.KrnInitCommonParams
import krn.host.LaunchHost
import krn.host.PageDetachable
import krn.host.PageTrackerCache
import container.KrnStateView
import krnlog.KrnNetworkPreloader
import krn.log.LogHolder
import krn.monitor.MonitorManager
import topbar.TopBarConfig
import netutil.NetworkExecutor

/**
 * 内容View就绪之前，可以缓存的回调（监听器、Bundle、Window）先缓存，等内容View就绪后再转发给内容View
 */
open class KwaiRnContainerView @JvmOverloads constructor(
  context: Context
) : FrameLayout(context, null, 0), LaunchHost, PageDetachable, KrnInitCommonParams,
  PageTrackerCache, CloseHandler {

  /**
   * Forwarding methods reach this view only through a safe cast. Before it exists, window, bundle
   * and listener calls are buffered, while pause, resume, destroy, visibility and detach calls are
   * dropped.
   */
  @JvmField var contentView: View? = null

  /**
   * Kept so retry can reload with the same owner; load passes null here.
   */
  @JvmField var lifecycleOwner: LifecycleOwner? = null

  /**
   * Holds a window received before contentView exists; windowPending records that it still has to
   * be handed on.
   */
  @JvmField var attachedWindow: Window? = null
  @JvmField var windowPending = false

  /**
   * Holds a Bundle from an onCreate that arrived before contentView. hasPendingBundle tells a
   * buffered null Bundle apart from no call at all.
   */
  @JvmField var pendingBundle: Bundle? = null
  @JvmField var hasPendingBundle = false

  @JvmField var krnDelegateConfig: KrnDelegateConfig? = null

  /**
   * Together with activity, this acts as the load-once guard: showRealContainerView returns at
   * once while both are non-null.
   */
  @JvmField var launchModel: LaunchModel? = null
  @JvmField var activity: Activity? = null

  @JvmField var stateController: KrnStateController? = null

  /**
   * Used by the state controller. When this is null and a launch model exists, initStateController
   * creates a DefaultKrnStateView.
   */
  @JvmField var customStateView: KrnStateView? = null
  @JvmField var loadErrorListener: ErrorListener? = null

  @JvmField var closeHandler: CloseHandler? = null

  /**
   * Counts only retries taken through the retry-click-optimize branch; the first such retry writes
   * 1 into the bundle as krnClickRetryTimes.
   */
  @JvmField var retryCount = 0

  /**
   * Set by loadAsync and invoked from onReady.
   */
  @JvmField var readyCallback: PageTrackerCache? = null

  /**
   * Buffers listeners added before contentView exists. onReady hands each one to contentView
   * without emptying the list, and onDetach removes them from contentView and clears it.
   * Copy-on-write lets forEach run while another thread adds or removes.
   */
  @JvmField val listeners = CopyOnWriteArrayList<MonitorManager>()

  /**
   * Read once per instance from the switch config, defaulting to false. When true,
   * showRealContainerView starts a network preload for the launch model.
   */
  @JvmField var networkOptimize: Boolean =
    SwitchConfigManager.getInstance().getBooleanValue("krnNetworkOptimize", false)

  /**
   * Monotonic creation time, used for durations and copied into the launch model's timing;
   * createTimeMillis is the wall-clock counterpart.
   */
  @JvmField var createElapsedRealtime = 0L
  @JvmField var createTimeMillis: Long = 0
  init {
    if (!PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "1")) {
      createElapsedRealtime = SystemClock.elapsedRealtime()
      createTimeMillis = System.currentTimeMillis()
      // Inflates the root layout into this view; krn_content_view and kwai_rn_fragment_root,
      // looked up later, come from it.
      LayoutInflater.from(context).inflate(R.layout.krn_root_layout, this, true)
      LogHolder.logInfo(
        TAG,
        "KwaiRnContainerView createTime : ${SystemClock.elapsedRealtime() - createElapsedRealtime}"
      )
    }
  }

  companion object {
    const val TAG = "KwanRnContainerView"
  }

  override fun getDegradeHandler(): KrnDegradeHandler? {
    val result = PatchProxy.apply(this, KwaiRnContainerView::class.java, "30")
    if (result != PatchProxyResult::class.java) {
      return result as KrnDegradeHandler?
    }
    return null
  }

  final override fun getLaunchModel(): LaunchModel? {
    return launchModel
  }

  override fun onPause() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "25")) {
      return
    }
    (contentView as? KrnInitCommonParams)?.onPause()
  }

  override fun onResume() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "26")) {
      return
    }
    (contentView as? KrnInitCommonParams)?.onResume()
  }

  /**
   * Logs when called off the main looper but throws only in a test environment, so elsewhere the
   * caller continues after the log.
   */
  private fun checkUiThread() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "20")) {
      return
    }
    if (Looper.getMainLooper() != Looper.myLooper()) {
      LogHolder.logError(Constants.TAG, "load or updateReactProperties must be call on UIThread!!!", launchModel)
      if (KrnEnvUtils.INSTANCE.isTestEnvironment()) {
        throw IllegalThreadStateException("load or updateReactProperties must be call on UIThread!!!!")
      }
    }
  }

  override fun getActivity(): Activity? {
    val result = PatchProxy.apply(this, KwaiRnContainerView::class.java, "10")
    if (result != PatchProxyResult::class.java) {
      return result as Activity?
    }
    // Derived from the view's Context, not from the activity field set during loading; it is null
    // when that context is not an Activity.
    return context as? Activity
  }

  override fun getKrnContext(): Any? {
    val result = PatchProxy.apply(this, KwaiRnContainerView::class.java, "12")
    if (result != PatchProxyResult::class.java) {
      return result
    }
    // Null until contentView is a LaunchHost.
    return (contentView as? LaunchHost)?.getKrnContext()
  }

  override fun onReady() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "28")) {
      return
    }
    // Listeners are replayed here because contentView only becomes a LaunchHost once ready. If it
    // is not one yet, the loop does nothing and the listeners stay buffered.
    readyCallback?.onReady()
    listeners.forEach {
      (contentView as? LaunchHost)?.addListener(it)
    }
  }

  override fun onDestroy() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "27")) {
      return
    }
    (contentView as? KrnInitCommonParams)?.onDestroy()
  }

  override fun retry() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "24")) {
      return
    }
    // With the optimize switch on, the whole container is reloaded even when contentView could
    // retry itself. Clearing launchModel and activity first is what lets showRealContainerView
    // pass its guard; otherwise the call would return at once. The listener argument is null
    // because buffered listeners are still in the list.
    if (KrnBottomSheetConfig.isRetryClickOptimize()) {
      retryCount++
      val launchModelTemp = launchModel
      val activityTemp = activity
      launchModel = null
      activity = null
      launchModelTemp?.getBundle()?.putInt("krnClickRetryTimes", retryCount)
      showRealContainerView(activityTemp, lifecycleOwner, launchModelTemp, null)
      LogHolder.logInfo(TAG, "KwaiRnContainerView ==> hit retry click optimize and retry times is: $retryCount")
    } else if (contentView is LaunchHost) {
      (contentView as LaunchHost).retry()
    } else {
      // Fallback when contentView is not a LaunchHost: it reloads the same way but does not count
      // retries or touch the bundle.
      val launchModelTemp = launchModel
      val activityTemp = activity
      launchModel = null
      activity = null
      showRealContainerView(activityTemp, lifecycleOwner, launchModelTemp, null)
    }
  }

  override fun onDetach() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "9")) {
      return
    }
    (contentView as? PageDetachable)?.onDetach()
    // Removal goes through contentView so listeners replayed in onReady are detached. The list is
    // cleared in every case, so listeners still buffered are dropped too.
    if (contentView is LaunchHost) {
      listeners.forEach {
        (contentView as LaunchHost).removeListener(it)
      }
    }
    listeners.clear()
  }

  private fun initStateController() {
    if (PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "2")) {
      return
    }
    val fragmentRoot = findViewById<FrameLayout>(R.id.kwai_rn_fragment_root)
    // A default state view is built only when no custom one was supplied and a launch model is
    // present. Its retry click calls retry, and its second click listener does nothing.
    launchModel?.takeIf { customStateView == null }?.let {
      customStateView = DefaultKrnStateView(it, View.OnClickListener {
        retry()
      }, EmptyClickListener)
    }
    // Each call replaces the controller, so setCustomStateView after loading rebuilds it with the
    // new view. The callback holds the container only weakly, so the controller does not keep this
    // view alive.
    stateController = KrnStateController(fragmentRoot, customStateView)
    stateController!!.setCallback(WeakContainerListener(this@KwaiRnContainerView))
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    if (PatchProxy.applyVoidBoolean(KwaiRnContainerView::class.java, "17", this, isVisibleToUser)) {
      return
    }
    (contentView as? LaunchHost)?.setUserVisibleHint(isVisibleToUser)
  }

  override fun onBackPressed(pending: Boolean): Boolean {
    val result = PatchProxy.applyBoolean(KwaiRnContainerView::class.java, "29", this, pending)
    if (result != PatchProxyResult::class.java) {
      return result as Boolean
    }
    // Detachment is posted to NetworkExecutor, and the back press is reported as handled whatever
    // pending is.
    NetworkExecutor.execute(ContainerDetacher(this))
    return true
  }

  override fun setAttachedWindow(window: Window?) {
    if (PatchProxy.applyVoidOneRefs(window, this, KwaiRnContainerView::class.java, "11")) {
      return
    }
    // Passes the window straight through once content exists; otherwise it stores the latest
    // window, overwriting any earlier one.
    if (contentView is LaunchHost) {
      (contentView as LaunchHost).setAttachedWindow(window)
    } else {
      attachedWindow = window
      windowPending = true
    }
  }

  override fun setCloseHandler(handler: CloseHandler) {
    if (PatchProxy.applyVoidOneRefs(handler, this, KwaiRnContainerView::class.java, "18")) {
      return
    }
    closeHandler = handler
  }

  fun setCustomStateView(stateView: KrnStateView) {
    if (PatchProxy.applyVoidOneRefs(stateView, this, KwaiRnContainerView::class.java, "21")) {
      return
    }
    customStateView = stateView
    // Rebuilds the controller right away so the new view takes effect.
    initStateController()
  }

  override fun setDegradeHandler(handler: KrnDegradeHandler?) {
    if (PatchProxy.applyVoidOneRefs(handler, this, KwaiRnContainerView::class.java, "31")) {
      return
    }
  }

  final override fun setKrnDelegateConfig(config: KrnDelegateConfig) {
    if (PatchProxy.applyVoidOneRefs(config, this, KwaiRnContainerView::class.java, "14")) {
      return
    }
    this.krnDelegateConfig = config
  }

  open fun setKrnLoadErrorListener(listener: ErrorListener) {
    if (PatchProxy.applyVoidOneRefs(listener, this, KwaiRnContainerView::class.java, "22")) {
      return
    }
    loadErrorListener = listener
  }

  override fun setKrnStateController(controller: KrnStateController) {
    if (PatchProxy.applyVoidOneRefs(controller, this, KwaiRnContainerView::class.java, "23")) {
      return
    }
  }

  final override fun setTopBarConfig(config: TopBarConfig) {
    if (PatchProxy.applyVoidOneRefs(config, this, KwaiRnContainerView::class.java, "13")) {
      return
    }
  }

  /**
   * Removes from contentView when present, otherwise from the buffer. A listener already replayed
   * to contentView stays in the list until onDetach.
   */
  override fun removeListener(listener: MonitorManager) {
    if (PatchProxy.applyVoidOneRefs(listener, this, KwaiRnContainerView::class.java, "16")) {
      return
    }
    (contentView as? LaunchHost)?.removeListener(listener) ?: listeners.remove(listener)
  }

  /**
   * With LaunchHost content, the forwarded call returns Unit, which is non-null, so the elvis
   * branch is skipped; the listener is buffered only when the cast yields null.
   */
  override fun addListener(listener: MonitorManager) {
    if (PatchProxy.applyVoidOneRefs(listener, this, KwaiRnContainerView::class.java, "15")) {
      return
    }
    (contentView as? LaunchHost)?.addListener(listener) ?: listeners.add(listener)
  }

  override fun onCreate(bundle: Bundle?) {
    if (PatchProxy.applyVoidOneRefs(bundle, this, KwaiRnContainerView::class.java, "19")) {
      return
    }
    // A Bundle arriving before contentView is kept for later hand-off, and hasPendingBundle is set
    // even when the Bundle is null.
    checkUiThread()
    (contentView as? LaunchHost)?.onCreate(bundle) ?: run {
      pendingBundle = bundle
      hasPendingBundle = true
    }
  }

  override fun load(activity: Activity?, launchModel: LaunchModel?) {
    if (PatchProxy.applyVoidTwoRefs(activity, launchModel, this, KwaiRnContainerView::class.java, "6")) {
      return
    }
    // Passes no lifecycle owner, so a later retry also reloads without one.
    showRealContainerView(activity, null, launchModel, null)
  }

  override fun loadWithOwner(activity: Activity?, owner: LifecycleOwner?, launchModel: LaunchModel?) {
    if (PatchProxy.applyVoidThreeRefs(activity, owner, launchModel, this, KwaiRnContainerView::class.java, "5")) {
      return
    }
    showRealContainerView(activity, owner, launchModel, null)
  }

  override fun showRealContainerView(
    activity: Activity?,
    owner: LifecycleOwner?,
    launchModel: LaunchModel?,
    listener: MonitorManager?
  ) {
    if (PatchProxy.applyVoidFourRefs(activity, owner, launchModel, listener, this, KwaiRnContainerView::class.java, "8")) {
      return
    }
    // Ignores repeat loads once both activity and launch model are stored. If either was stored as
    // null, the next call runs again.
    if (this.activity != null && this.launchModel != null) {
      return
    }
    this.launchModel = launchModel
    // The stored model is replaced by whatever LaunchModelHooks returns. initStateController below
    // reads this field to build the default state view, so it must run after this line.
    this.launchModel = LaunchModelHooks.applyProcessors(this, launchModel)
    checkUiThread()
    initStateController()
    if (networkOptimize) {
      KrnNetworkPreloader.preload(this.launchModel)
    }
    this.activity = activity
    this.lifecycleOwner = owner
    // The optional listener is only buffered here; it reaches contentView in onReady.
    listener?.let {
      listeners.add(it)
    }
    val startTime = SystemClock.elapsedRealtime()
    // The loading steps below are skipped when PatchProxy reports this step handled, but the cost
    // log still runs.
    if (!PatchProxy.applyVoid(this, KwaiRnContainerView::class.java, "3")) {
      stateController?.showLoading()

      this.launchModel?.let {
        it.timing.setShowStartTime(SystemClock.elapsedRealtime())
        it.timing.setCreateTime(createElapsedRealtime)
        it.timing.setCreateTimestamp(createTimeMillis)
        // Init cost is KrnLoader's end time minus its start time; for example, 1200 and 1450 give
        // 250.
        it.timing.setInitCost(KrnLoader.getInitEndTime() - KrnLoader.getInitStartTime())
      }
      KrnContainerUtils.INSTANCE.applyBackgroundColor(this, this.launchModel)
      val contentViewContainer = findViewById<FrameLayout>(R.id.krn_content_view)
      // Removes any view from an earlier load so a retry does not put a second page over the old
      // one.
      contentViewContainer?.removeAllViews()
      // ContainerShowObserver gets this container and the content holder for the init result, and
      // PageErrorHandler handles an init error.
      KrnLoader.getInitObservable().subscribe(
        ContainerShowObserver(this, contentViewContainer),
        PageErrorHandler(this)
      )
    }
    LogHolder.logInfo(
      TAG,
      "showKrnRealContainerView cost : ${SystemClock.elapsedRealtime() - startTime}"
    )
  }

  override fun loadAsync(activity: Activity?, owner: LifecycleOwner?, launchModel: LaunchModel?, listener: MonitorManager?, readyCallback: PageTrackerCache?) {
    if (PatchProxy.isSupport(KwaiRnContainerView::class.java)
      && PatchProxy.applyVoid(arrayOf(activity, owner, launchModel, listener, readyCallback), this, KwaiRnContainerView::class.java, "7")) {
      return
    }
    // Marks the launch bundle so the load is flagged as asynchronous. The ready callback is stored
    // before loading starts so onReady can reach it.
    launchModel?.getBundle()?.putBoolean("krnAsyncLoadApp", true)
    this.readyCallback = readyCallback
    showRealContainerView(activity, owner, launchModel, listener)
  }

  /**
   * Bridges state-controller events back to the container through a WeakReference; once the
   * container is collected, retry and error events are ignored.
   */
  private class WeakContainerListener(
    kwaiRnContainerView: KwaiRnContainerView
  ) : KrnStateController.Callback() {
    private val containerRef = WeakReference(kwaiRnContainerView)

    override fun onRetry() {
      if (PatchProxy.applyVoid(this, WeakContainerListener::class.java, "2")) {
        return
      }
      containerRef.get()?.retry()
    }

    override fun onError(rootView: ViewGroup?, error: Throwable?) {
      if (PatchProxy.applyVoidTwoRefs(rootView, error, this, WeakContainerListener::class.java, "1")) {
        return
      }
      // Reports the error to the load-error listener, then to the error-view reporter with the
      // state container and the current KRN context, which is null before content exists.
      containerRef.get()?.apply {
        loadErrorListener?.onError(error)
        KrnErrorViewReporter.onErrorViewShown(
          stateController?.getStateContainer(),
          error,
          getKrnContext()
        )
      }
    }
  }

  /**
   * No-op click listener passed as DefaultKrnStateView's second listener.
   */
  internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
  }
}
