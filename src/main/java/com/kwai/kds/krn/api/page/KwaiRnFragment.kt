/*
 * Hosts a page whose real content fragment is made later by a plugin, and stands in for that
 * fragment until it exists. onCreate reads the LaunchModel from the arguments and adds theme and
 * locale options. onCreateView builds the root layout, the top bar controller and the state
 * controller once, then calls showKrnFragment. That method shows loading, waits for the plugin,
 * and commits the plugin's fragment into krn_content_view. Container setters called before that
 * fragment exists are stored in fields, and bindKrnContainer replays them when the fragment's
 * lifecycle reaches onCreate; later calls go straight to realFragment. Load failures are reported,
 * then degraded or shown as an error view whose retry button loops back through retry.
 */
package com.kwai.kds.krn.api.page

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.kuaishou.krn.delegate.KrnDelegateConfig
import com.kuaishou.krn.model.LaunchModel
import com.kuaishou.krn.page.KrnStateController
import com.kuaishou.llmerchant.R
import com.kwai.kds.krn.api.page.screenshot.KrnScreenShotPageEventManager
import com.kwai.kds.krn.api.page.view.KrnRootFrameLayout
import com.kwai.performance.fluency.page.monitor.tracker.AutoTracker
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.sdk.switchconfig.SwitchConfigManager
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxFragment
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.log.PageLogger
import com.velbeno.utility.Log
import com.velbeno.utility.SystemUtil
import container.KrnActivityController
import container.KrnCloseHandler
import container.KrnContainer
import container.KrnDegradeHandler
import container.KrnPageSelectHost
import container.KrnStateView
import container.KrnTopBarController
import container.KrnTopBarDelegate
import container.KrnViewTransformDispatcher
import container.KrnVisibilityHost
import kds.degrade.KrnExceptionDegrade
import launch.LaunchHost
import com.google.common.base.Supplier
import grayconfig.GrayPageHost
import graystyle.GrayStyleManager
import host.KrnErrorListener
import host.KrnPageLogHost
import host.KrnStateListener
import host.LaunchModelHandler
import krnlog.KrnLogger
import krnlog.KrnNetworkPreloader
import locale.LocaleUtils
import logtag.KrnLogModule
import pagelog.PageLogInfo
import permission.PermissionAwareHost
import app.runtime.PermissionResultListener
import plugin.KrnErrorViewReporter
import report.KrnLoadErrorReporter
import request.KrnRequestListener
import app.util3.ResUtil
import com.trello.rxlifecycle3.RxLifecycle
import screenshot.ScreenShotHelper
import screenshot.ScreenShotPageListener
import screenshot.ScreenShotRegisterTask
import app.navbar.PageScrollListener
import service.ServiceLocator
import startup.KrnInitManager
import startup.KrnPageFragment
import krntiming.PageTimingCallbacks
import state.DefaultKrnStateView
import stateview.SheetHandler
import state.KrnErrorTopBarPolicy
import theme.DarkModeUtils
import theme.ThemeColorUtils
import theme.ThemeDrawableUtils
import topbar.TopBarConfig
import util.KrnPageUtils
import krn.container.KrnBottomSheetConfig
import windowstate.WindowStateObserver
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Forwards key, intent, page-select, visibility and container calls to realFragment when it
 * implements the matching interface. Otherwise it keeps the value for bindKrnContainer or returns
 * a neutral result such as false or null.
 */
open class KwaiRnFragment : RxFragment(), KrnPageLogHost, KrnContainer, KrnPageSelectHost, KrnVisibilityHost,
    KrnActivityController, PermissionAwareHost, GrayPageHost, WindowStateObserver.Listener, PageScrollListener, LaunchHost {

    /**
     * Inflated only once, in the first onCreateView; later onCreateView calls return this same
     * layout. onDestroyView detaches it from its parent when removeRootOnDestroyView is set, so it
     * can be attached again.
     */
    @JvmField
    var krnRootLayout: KrnRootFrameLayout? = null
    /**
     * Only the first non-null value passed to setLogPage is kept; reportPageLeave reads it on
     * destroy.
     */
    @JvmField
    var pageLogInfo: PageLogInfo? = null
    /**
     * Counts retries made through the retry-click optimisation and is written into the launch
     * options on each one, so the third click puts 3 under krnClickRetryTimes.
     */
    @JvmField
    var clickRetryTimes = 0
    // Set once the real container fragment has received the collected config.
    @JvmField
    var containerBound = false
    /**
     * onPageScrolled passes scroll events on to this listener; it is a public field with no setter
     * in this class.
     */
    @JvmField
    var pageScrollListener: PageScrollListener? = null
    /**
     * Told of the page's load steps; handed to the page's fragment when it binds.
     */
    @JvmField
    var pageTimingListener: PageTimingCallbacks? = null
    /**
     * Assigned in onCreate; any read before then throws UninitializedPropertyAccessException,
     * which getPages catches.
     */
    lateinit var mLaunchModel: LaunchModel
    /**
     * Null until the plugin's fragment is assigned, either right after creation or in that
     * fragment's own onCreate, depending on the crash-fix switch. Every forwarding method tests
     * its type with is or as?, so null falls through to the local path.
     */
    @JvmField
    var realFragment: Fragment? = null
    /**
     * Kept only while no container exists, and replayed by bindKrnContainer.
     */
    @JvmField
    var attachedWindow: Window? = null
    /**
     * Records that setAttachedWindow was called at all, so an explicitly passed null window is
     * still replayed, while a window that was never set is not.
     */
    @JvmField
    var attachedWindowSet = false
    /**
     * Stored only when no container exists yet, and handed over in bindKrnContainer.
     */
    @JvmField
    var delegateConfig: KrnDelegateConfig? = null
    /**
     * Besides being replayed to the container, a value set before onCreateView replaces the
     * default config in initTopBar.
     */
    @JvmField
    var topBarConfig: TopBarConfig? = null
    /**
     * Stored until bind, and may be null; reactPropertiesUpdated decides whether it is replayed.
     */
    @JvmField
    var reactProperties: Bundle? = null
    /**
     * Lets bindKrnContainer pass on a null properties bundle that was explicitly set, which a null
     * check on reactProperties alone could not do.
     */
    @JvmField
    var reactPropertiesUpdated = false
    /**
     * Kept even after it is forwarded, because closePage asks this handler before finishing the
     * activity.
     */
    @JvmField
    var closeHandler: KrnCloseHandler? = null
    /**
     * Stored in every case, and replayed by bindKrnContainer when it is non-null.
     */
    @JvmField
    var degradeHandler: KrnDegradeHandler? = null
    /**
     * Holds one pending listener at a time; it is cleared once the listener reports that it
     * handled a result.
     */
    @JvmField
    var permissionListener: PermissionResultListener? = null
    /**
     * Created in initTopBar during onCreateView; bindKrnContainer dereferences it with !!.
     */
    @JvmField
    var topBarController: KrnTopBarController? = null
    /**
     * Created in onCreateView just before showKrnFragment runs, so the loading and error calls
     * there find it set.
     */
    @JvmField
    var stateController: KrnStateController? = null
    /**
     * A view set before onCreateView replaces the default state view; a view set later has no
     * effect on the controller that already exists.
     */
    @JvmField
    var stateView: KrnStateView? = null
    @JvmField
    var errorListener: KrnErrorListener? = null
    @JvmField
    var stateListener: KrnStateListener? = null
    /**
     * Replaced each time screenshots are enabled, and stopped in onDestroy.
     */
    @JvmField
    var screenShotHelper: ScreenShotHelper? = null
    /**
     * Holds the most recent observer added by addLifecycleObserver; onDestroy removes it from
     * realFragment's lifecycle.
     */
    @JvmField
    var lifecycleObserver: LifecycleObserver? = null
    /**
     * A copy-on-write list, so the loop in bindKrnContainer iterates over a snapshot even while
     * listeners are added or removed.
     */
    @JvmField
    var requestListeners: CopyOnWriteArrayList<KrnRequestListener> = CopyOnWriteArrayList()
    /**
     * When true, onDestroyView pulls the cached root layout out of its parent.
     */
    @JvmField
    var removeRootOnDestroyView = true
    /**
     * Remembers the last visibility so bindKrnContainer can apply it to a container that arrives
     * later.
     */
    @JvmField
    var pageVisible = true
    /**
     * These three switches are read once, when the fragment is constructed, with defaults of
     * false, true and false respectively.
     */
    @JvmField
    var networkOptimize = SwitchConfigManager.getInstance().getBooleanValue("krnNetworkOptimize", false)
    @JvmField
    var topBarBottomColorEnabled = SwitchConfigManager.getInstance().getBooleanValue("krnTopBarBottomColor", true)
    @JvmField
    var errorPageFollowBgColor =
        SwitchConfigManager.getInstance().getBooleanValue("enableErrorPageFollowBGColor", false)
    /**
     * Set by the degrade rules once a failed page was sent to its web fallback.
     */
    @JvmField
    var degradeHandled = false

    /**
     * Only stores the flag; unlike most methods here, it skips the PatchProxy check.
     */
    override fun setDegradeHandled(handled: Boolean) {
        degradeHandled = handled
    }

    override fun getLogPage(): PageLogInfo? {
        return pageLogInfo
    }

    override fun getDegradeHandler(): KrnDegradeHandler? {
        // When PatchProxy.apply returns anything other than the PatchProxyResult class, that value
        // is returned and the body is skipped. The same check opens most methods below; the void
        // variants skip the body when they return true.
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "58")
        if (result != PatchProxyResult::class.java) {
            return result as KrnDegradeHandler?
        }
        return null
    }

    override fun onPageSelect() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "48")) {
            return
        }
        (realFragment as? KrnPageSelectHost)?.onPageSelect()
    }

    override fun onPageUnSelect() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "49")) {
            return
        }
        (realFragment as? KrnPageSelectHost)?.onPageUnSelect()
    }

    fun setPageTimingListener(listener: PageTimingCallbacks?) {
        pageTimingListener = listener
    }

    /**
     * Does nothing until bindKrnContainer has run, or while the fragment has no activity or is not
     * added.
     */
    fun retryIfContainerBound() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "27")) {
            return
        }
        if (activity != null && isAdded && containerBound) {
            retry()
        }
    }

    final override fun getKrnContext(): Any? {
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "16")
        if (result != PatchProxyResult::class.java) {
            return result
        }
        // Stays null until the plugin's fragment exists and is a KrnContainer.
        val fragment = realFragment
        val krnContext: Any?
        if (fragment is KrnContainer) {
            log("KrnContainer getKrnContext")
            krnContext = fragment.getKrnContext()
        } else {
            log("KwaiRnFragment getKrnContext")
            krnContext = null
        }
        return krnContext
    }

    final override fun getLaunchModel(): LaunchModel? {
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "17")
        if (result != PatchProxyResult::class.java) {
            return result as LaunchModel?
        }
        return mLaunchModel
    }

    override fun enableGray(): Boolean {
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "53")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        // The activity decides when it is a GrayPageHost; any other host defaults to true.
        // registerGrayPage relies on this result.
        val host = activity as? GrayPageHost
        return host?.enableGray() ?: true
    }

    override fun getPages(): String? {
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "52")
        if (result != PatchProxyResult::class.java) {
            return result as String?
        }
        // If this runs before onCreate has assigned mLaunchModel, the lateinit access throws, and
        // the catch returns an empty page name after logging a warning.
        return try {
            mLaunchModel.pageName
        } catch (e: Exception) {
            Log.warn("appGrayConfig", "getPages Exception " + javaClass.name)
            ""
        }
    }

    override fun onBackPressed(): Boolean {
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "31")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        val fragment = realFragment
        // Returns false, meaning the back press was not handled, when no controller-capable
        // fragment exists.
        if (fragment !is KrnActivityController) {
            log("KwaiRnFragment onBackPressed")
            return false
        }
        log("KrnActivityController onBackPressed")
        return fragment.onBackPressed()
    }

    override fun onPageReSelect() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "50")) {
            return
        }
        (realFragment as? KrnPageSelectHost)?.onPageReSelect()
    }

    override fun retry() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "26")) {
            return
        }
        // With the optimisation switch on, every retry rebuilds the content fragment through
        // showKrnFragment, even when a container exists, and first records the new retry count in
        // the launch options.
        if (KrnBottomSheetConfig.isRetryClickOptimize()) {
            clickRetryTimes++
            mLaunchModel.launchOptions?.putInt("krnClickRetryTimes", clickRetryTimes)
            showKrnFragment()
            log("hit retry click optimize and retry times is: $clickRetryTimes")
            return
        }
        // Without the optimisation, an existing container handles the retry itself; the page is
        // rebuilt only when no container ever arrived.
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer retry")
            fragment.retry()
        } else {
            log("KwaiRnFragment retry")
            showKrnFragment()
        }
    }

    /**
     * Starts or restarts a page load: it shows loading, records the init timings, waits for the
     * plugin, then commits the plugin's fragment. It is called from onCreateView and from retry.
     */
    @SuppressLint("CheckResult")
    fun showKrnFragment() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "11")) {
            return
        }
        log("try to showKrnFragment")
        stateController?.showLoading()
        mLaunchModel.timing.setInitStatus(KrnInitManager.getInitStatus())
        mLaunchModel.timing.setInitCost(KrnInitManager.getInitCost())
        mLaunchModel.timing.setShowStartTime(SystemClock.elapsedRealtime())
        KrnPageUtils.onStartLoad(krnRootLayout, mLaunchModel)
        // The wait is bound to the DESTROY event, so a fragment that is destroyed before the
        // plugin is ready never commits a transaction; the error handler below sees that case.
        KrnInitManager.waitForPlugin().compose(RxLifecycle.bindUntilEvent(lifecycle(), FragmentEvent.DESTROY)).subscribe({ plugin ->
            mLaunchModel.timing.setFragmentCreatedTime(SystemClock.elapsedRealtime())
            val fragment = plugin.createKrnFragment(mLaunchModel)
            // With the switch on, realFragment is only set when the new fragment reaches onCreate,
            // so calls made in between are stored locally and replayed. With it off, realFragment
            // is set at once, and calls go to a fragment whose onCreate has not run yet.
            if (isNpeCrashFixEnabled()) {
                addLifecycleObserver(fragment, true)
            } else {
                realFragment = fragment
                addLifecycleObserver(fragment, false)
            }
            val transaction = childFragmentManager.beginTransaction()
            // replace swaps out any fragment already in krn_content_view when the page is rebuilt
            // after a retry, whereas add places the new one alongside it.
            if (KrnBottomSheetConfig.isRetryClickOptimize()) {
                transaction.replace(R.id.krn_content_view, fragment!!)
                log("replace fragment")
            } else {
                transaction.add(R.id.krn_content_view, fragment!!)
                log("add fragment")
            }
            // commit runs asynchronously, so the observer's onCreate, and with it
            // bindKrnContainer, fires later.
            transaction.commit()
            log("real fragment added")
        }, { e ->
            // 2 marks a load cancelled because the page is already destroyed.
            val reason = if (e is CancellationException && lifecycle.currentState == Lifecycle.State.DESTROYED) 2 else 0
            // Measured from loadStartTime, not from showStartTime; for example, a load that
            // started at 1000 and fails at 1500 reports 500 ms.
            val cost = SystemClock.elapsedRealtime() - mLaunchModel.timing.loadStartTime
            KrnLoadErrorReporter.report(mLaunchModel, reason, cost, e)
            // With degrade disabled, the error view is always shown. With it enabled, no error
            // view appears here when tryDegrade succeeds or the launch model disables the error
            // page.
            if (!KrnExceptionDegrade.instance.isExceptionDegradeEnabled()) {
                stateController?.showError(e)
            } else {
                val degraded = KrnExceptionDegrade.instance.tryDegrade(this, mLaunchModel)
                if (!degraded && !mLaunchModel.isErrorPageDisabled()) {
                    stateController?.showError(e)
                }
            }
        })
    }

    private fun isNpeCrashFixEnabled(): Boolean {
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "13")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        // The switch defaults to true, which selects the deferred realFragment assignment in
        // showKrnFragment.
        return SwitchConfigManager.getInstance().getBooleanValue("fix_krnfragment_npe_crash_switch", true)
    }

    override fun onDestroyView() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "8")) {
            return
        }
        AutoTracker.onDestroy(this)
        // Mirrors the registration in onViewCreated, so it only applies inside a DialogFragment
        // that has a window.
        if (parentFragment is DialogFragment) {
            (parentFragment as DialogFragment).dialog?.window?.let { WindowStateObserver.unregister(it, this) }
        }
        super.onDestroyView()
        // Runs after super, and only when removeRootOnDestroyView is set. The cached layout must
        // leave its old parent because a view that still has a parent cannot be added to another
        // one when onCreateView returns it again.
        krnRootLayout?.takeIf { removeRootOnDestroyView }?.let { layout ->
            layout.parent?.let { (it as ViewGroup).removeView(layout) }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "9")) {
            return
        }
        super.onDestroy()
        // Stops screenshot listening, removes the observer from the real fragment, and then logs
        // the page leave.
        screenShotHelper?.stop()
        if (lifecycleObserver != null) {
            realFragment?.lifecycle?.removeObserver(lifecycleObserver!!)
        }
        reportPageLeave()
    }

    private fun reportPageLeave() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "10")) {
            return
        }
        val model = mLaunchModel
        // PatchProxy may supply the answer on behalf of KrnPageUtils; otherwise the scene is read
        // from the launch options, where only the string "1" counts.
        val result = PatchProxy.applyOneRefs(model, KrnPageUtils, KrnPageUtils::class.java, "22")
        val fromActivityScene = if (result != PatchProxyResult::class.java) {
            result as Boolean
        } else {
            model.launchOptions?.getString("fromActivityScene") == "1"
        }
        // Pages launched from an activity scene skip the leave log here.
        if (!fromActivityScene) {
            val info = pageLogInfo
            // Nothing is logged when no log info was set or it is not valid.
            if (info != null && info.isValid()) {
                (ServiceLocator.get<Any>(1261527171) as PageLogger).logPageLeave(info.getPage(), info.getPageParams())
            }
        }
    }

    override fun setPageVisible(visible: Boolean) {
        if (PatchProxy.applyVoidBoolean(KwaiRnFragment::class.java, "51", this, visible)) {
            return
        }
        // Stored even when forwarded, so a container that binds later receives the latest value.
        pageVisible = visible
        (realFragment as? KrnVisibilityHost)?.setPageVisible(visible)
    }

    override fun setLogPage(info: PageLogInfo?) {
        if (PatchProxy.applyVoidOneRefs(info, this, KwaiRnFragment::class.java, "41")) {
            return
        }
        // The super call comes first; the local field then keeps only the first non-null info, and
        // later calls leave it unchanged.
        super.setLogPage(info)
        if (pageLogInfo == null) {
            pageLogInfo = info
        }
    }

    override fun findViewById(id: Int): View? {
        val result = PatchProxy.applyInt(KwaiRnFragment::class.java, "60", this, id)
        if (result != PatchProxyResult::class.java) {
            return result as View?
        }
        // Searches only the root layout, so it returns null before onCreateView.
        return krnRootLayout?.findViewById(id)
    }

    override fun checkSelfPermission(permission: String): Int {
        val result = PatchProxy.applyOneRefs(permission, this, KwaiRnFragment::class.java, "36")
        if (result != PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        // Returns 0 when the fragment has no context.
        return context?.checkCallingOrSelfPermission(permission) ?: 0
    }

    /**
     * Must be called before onCreateView to take effect, because the state controller is built
     * only once, from the view current at that time.
     */
    fun setStateView(stateView: KrnStateView) {
        if (PatchProxy.applyVoidOneRefs(stateView, this, KwaiRnFragment::class.java, "42")) {
            return
        }
        this.stateView = stateView
    }

    fun setErrorListener(listener: KrnErrorListener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, KwaiRnFragment::class.java, "43")) {
            return
        }
        errorListener = listener
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchProxy.applyVoidBoolean(KwaiRnFragment::class.java, "30", this, hasFocus)) {
            return
        }
        // Focus changes are dropped when no controller-capable fragment exists.
        val fragment = realFragment
        if (fragment is KrnActivityController) {
            log("KrnActivityController onWindowFocusChanged")
            fragment.onWindowFocusChanged(hasFocus)
        }
    }

    override fun setDegradeHandler(handler: KrnDegradeHandler?) {
        if (PatchProxy.applyVoidOneRefs(handler, this, KwaiRnFragment::class.java, "24")) {
            return
        }
        // The handler is forwarded when possible and stored in every case, so closePage-like
        // lookups and replay both see it.
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer setDegradeHandler")
            fragment.setDegradeHandler(handler)
        } else {
            log("KwaiRnFragment setDegradeHandler")
        }
        degradeHandler = handler
    }

    // The fragment keeps the state controller it creates in onCreateView.
    final override fun setKrnStateController(controller: KrnStateController) {
        if (PatchProxy.applyVoidOneRefs(controller, this, KwaiRnFragment::class.java, "39")) {
            return
        }
    }

    override fun setKrnTopBarController(topBarController: KrnTopBarController) {
        if (PatchProxy.applyVoidOneRefs(topBarController, this, KwaiRnFragment::class.java, "59")) {
            return
        }
        super.setKrnTopBarController(topBarController)
    }

    override fun setViewTransformDispatcher(dispatcher: KrnViewTransformDispatcher) {
        if (PatchProxy.applyVoidOneRefs(dispatcher, this, KwaiRnFragment::class.java, "61")) {
            return
        }
        super.setViewTransformDispatcher(dispatcher)
    }

    /**
     * Ignored when the fragment is not added. Otherwise it asks for a redraw of the fragment view
     * and the activity's decor view right away, and of the fragment view once more 50 ms later.
     */
    override fun onWindowChanged(type: Int) {
        if (PatchProxy.applyVoidInt(KwaiRnFragment::class.java, "55", this, type)) {
            return
        }
        if (!isAdded) {
            return
        }
        view?.postInvalidate()
        activity?.window?.decorView?.postInvalidate()
        view?.postInvalidateDelayed(50L)
    }

    final override fun closePage(withAnimation: Boolean) {
        if (PatchProxy.applyVoidBoolean(KwaiRnFragment::class.java, "22", this, withAnimation)) {
            return
        }
        // A close handler that returns true fully takes over closing; otherwise the host activity
        // is finished.
        if (closeHandler?.handleClose(withAnimation) == true) {
            return
        }
        val hostActivity = activity
        if (hostActivity != null) {
            hostActivity.finish()
            // A transition of (0, 0) turns off the exit animation when withAnimation is false.
            if (!withAnimation) {
                hostActivity.overridePendingTransition(0, 0)
            }
        }
    }

    fun log(message: String) {
        if (PatchProxy.applyVoidOneRefs(message, this, KwaiRnFragment::class.java, "47")) {
            return
        }
        // Every message carries the same prefix under the default KRN log module.
        KrnLogger.info(KrnLogModule.DEFAULT, "KwaiRnFragment ==> $message")
    }

    final override fun removeRequestListener(listener: KrnRequestListener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, KwaiRnFragment::class.java, "21")) {
            return
        }
        // The listener is removed from both places, since a listener added before binding sits in
        // the local list and in the container.
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer removeRequestListener")
            fragment.removeRequestListener(listener)
            requestListeners.remove(listener)
        } else {
            log("KwaiRnFragment removeRequestListener")
            requestListeners.remove(listener)
        }
    }

    final override fun addRequestListener(listener: KrnRequestListener) {
        if (PatchProxy.applyVoidOneRefs(listener, this, KwaiRnFragment::class.java, "20")) {
            return
        }
        // Once a container exists, new listeners go only to the container; the local list collects
        // only listeners added before binding.
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer addRequestListener")
            fragment.addRequestListener(listener)
        } else {
            log("KwaiRnFragment addRequestListener")
            requestListeners.add(listener)
        }
    }

    /**
     * Same pattern as the other setters: forwarded to an existing container, otherwise stored with
     * a flag for replay.
     */
    override fun updateReactProperties(properties: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(properties, this, KwaiRnFragment::class.java, "25")) {
            return
        }
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer updateReactProperties")
            fragment.updateReactProperties(properties)
        } else {
            log("KwaiRnFragment updateReactProperties")
            reactProperties = properties
            reactPropertiesUpdated = true
        }
    }

    final override fun onNewIntent(intent: Intent): Boolean {
        val result = PatchProxy.applyOneRefs(intent, this, KwaiRnFragment::class.java, "29")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        // Returns true whenever a controller-capable fragment exists, whatever that fragment did
        // with the intent.
        val fragment = realFragment
        if (fragment !is KrnActivityController) {
            log("KwaiRnFragment onNewIntent")
            return false
        }
        log("KrnActivityController onNewIntent")
        fragment.onNewIntent(intent)
        return true
    }

    final override fun setAttachedWindow(window: Window?) {
        if (PatchProxy.applyVoidOneRefs(window, this, KwaiRnFragment::class.java, "15")) {
            return
        }
        // Before binding, both the window and the fact that it was set are recorded.
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer setAttachedWindow")
            fragment.setAttachedWindow(window)
        } else {
            log("KwaiRnFragment setAttachedWindow")
            attachedWindow = window
            attachedWindowSet = true
        }
    }

    final override fun setCloseHandler(handler: KrnCloseHandler) {
        if (PatchProxy.applyVoidOneRefs(handler, this, KwaiRnFragment::class.java, "23")) {
            return
        }
        // Forwarded when possible and always kept, because closePage reads closeHandler directly.
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer setCloseHandler")
            fragment.setCloseHandler(handler)
        } else {
            log("KwaiRnFragment setCloseHandler")
        }
        closeHandler = handler
    }

    /**
     * Stored only while no container exists; bindKrnContainer replays it.
     */
    final override fun setKrnDelegateConfig(config: KrnDelegateConfig) {
        if (PatchProxy.applyVoidOneRefs(config, this, KwaiRnFragment::class.java, "18")) {
            return
        }
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer setKrnDelegateConfig")
            fragment.setKrnDelegateConfig(config)
        } else {
            log("KwaiRnFragment setKrnDelegateConfig")
            delegateConfig = config
        }
    }

    final override fun setTopBarConfig(config: TopBarConfig) {
        if (PatchProxy.applyVoidOneRefs(config, this, KwaiRnFragment::class.java, "19")) {
            return
        }
        // A config stored here before onCreateView also becomes the top bar's config in
        // initTopBar.
        val fragment = realFragment
        if (fragment is KrnContainer) {
            log("KrnContainer setTopBarConfig")
            fragment.setTopBarConfig(config)
        } else {
            log("KwaiRnFragment setTopBarConfig")
            topBarConfig = config
        }
    }

    final override fun setScreenShotEnabled(enabled: Boolean) {
        if (PatchProxy.applyVoidBoolean(KwaiRnFragment::class.java, "40", this, enabled)) {
            return
        }
        // Enabling stops any running helper and builds a new one. The host activity must be of the
        // cast type, or the cast throws. The page supplier reads bundleId lazily, each time it is
        // asked.
        super.setScreenShotEnabled(enabled)
        if (enabled) {
            screenShotHelper?.stop()
            val helper = ScreenShotHelper()
            screenShotHelper = helper
            val gifshowActivity = activity as GifshowActivity
            val pageSupplier = Supplier<String> { mLaunchModel.bundleId }
            if (!PatchProxy.applyVoidObjectIntObject(ScreenShotHelper::class.java, "3", helper, gifshowActivity, 89, pageSupplier)) {
                val eventManager = helper.eventManager
                val pageListener = ScreenShotPageListener(helper, gifshowActivity, 89, pageSupplier)
                // When PatchProxy does not take over, the event manager gets the activity and
                // listener, and registration is posted through runOnUiThread, which runs at once
                // if the caller is already on the UI thread.
                if (!PatchProxy.applyVoidTwoRefsWithListener(gifshowActivity, pageListener, eventManager,
                        KrnScreenShotPageEventManager::class.java, "2")) {
                    eventManager.activity = gifshowActivity
                    eventManager.listener = pageListener
                    gifshowActivity.runOnUiThread(ScreenShotRegisterTask(eventManager, gifshowActivity))
                    PatchProxy.onMethodExit(KrnScreenShotPageEventManager::class.java, "2")
                }
            }
        } else {
            screenShotHelper?.stop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, KwaiRnFragment::class.java, "4")) {
            return
        }
        AutoTracker.onCreate(this)
        super.onCreate(savedInstanceState)
        // Requires arguments holding a LaunchModel under rn_launch_model, as newInstance builds
        // them; a missing bundle or model throws here. LaunchModelHandler may return a different
        // model, and that one is used from here on.
        mLaunchModel = arguments!!.getParcelable<Parcelable>("rn_launch_model")!! as LaunchModel
        mLaunchModel = LaunchModelHandler.handle(this, mLaunchModel)
        mLaunchModel.timing.setCreateTime(SystemClock.elapsedRealtime())
        mLaunchModel.timing.setCreateTimestamp(System.currentTimeMillis())
        // Only in debug builds: a launch model without containerSource throws an AssertionError,
        // after the page info has been registered with the tracker.
        if (SystemUtil.isDebug() && !mLaunchModel.launchOptions.containsKey("containerSource")) {
            val error = AssertionError("\u8bf7\u5728\u542f\u52a8\u53c2\u6570launchModel\u4f20\u5165\u81ea\u5b9a\u4e49\u5bb9\u5668\u7684\u7c7b\u578b\u53c2\u6570\uff0ckey\u4e3aLaunchModel.KRN_CONTAINER_SOURCE\uff0c\u5982\u6709\u7591\u95ee,\u8bf7kim\u8054\u7cfbzhangsan")
            AutoTracker.registerPageInfo(this, mLaunchModel.pageName)
            throw error
        }
        // Theme and locale are written into the launch options before the page fragment is created
        // in onCreateView, so the page is built with them.
        putThemeAndLocale(mLaunchModel.launchOptions)
        if (networkOptimize) {
            KrnNetworkPreloader.preload(mLaunchModel)
        }
        AutoTracker.registerPageInfo(this, mLaunchModel.pageName)
    }

    private fun putThemeAndLocale(options: Bundle?) {
        if (PatchProxy.applyVoidOneRefs(options, this, KwaiRnFragment::class.java, "45")) {
            return
        }
        if (options != null) {
            // Writes dark or light from the current dark mode, and the current locale in its
            // toString form; a null options bundle is left alone.
            options.putString("theme", if (DarkModeUtils.isDarkMode()) "dark" else "light")
            options.putString("locale", LocaleUtils.getCurrentLocale().toString())
        }
    }

    /**
     * Watches the new fragment's lifecycle so that binding waits until that fragment reaches
     * onCreate. The field is overwritten on each call, so only the newest observer is removed in
     * onDestroy.
     */
    fun addLifecycleObserver(fragment: Fragment?, assignOnCreate: Boolean) {
        if (PatchProxy.applyVoidObjectBoolean(KwaiRnFragment::class.java, "12", this, fragment, assignOnCreate)) {
            return
        }
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                if (PatchProxy.applyVoidOneRefs(owner, this, javaClass, "1")) {
                    return
                }
                // Set when showKrnFragment deferred the assignment, so realFragment points at the
                // fragment before bindKrnContainer reads it.
                if (assignOnCreate) {
                    realFragment = fragment
                }
                bindKrnContainer()
            }
        }
        fragment?.lifecycle?.addObserver(lifecycleObserver!!)
    }

    // Hands the config collected before the container existed on to it.
    private fun bindKrnContainer() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "14")) {
            return
        }
        // Throws ClassCastException if the plugin's fragment is not a KrnContainer; visibility is
        // applied only when it is also a visibility host.
        val container = realFragment as KrnContainer
        (realFragment as? KrnVisibilityHost)?.setPageVisible(pageVisible)
        if (attachedWindowSet) {
            container.setAttachedWindow(attachedWindow)
        }
        delegateConfig?.let { container.setKrnDelegateConfig(it) }
        topBarConfig?.let { container.setTopBarConfig(it) }
        closeHandler?.let { container.setCloseHandler(it) }
        degradeHandler?.let { container.setDegradeHandler(it) }
        // Uses the flag rather than a null check, so a null properties bundle that was explicitly
        // set is still delivered.
        if (reactPropertiesUpdated) {
            container.updateReactProperties(reactProperties)
        }
        // Listeners stay in the local list after replay. Removals made after binding go to the
        // container and the local list.
        for (listener in requestListeners) {
            container.addRequestListener(listener)
        }
        // Both controllers exist here because onCreateView creates them before calling
        // showKrnFragment, which is the only place fragments are created.
        container.setKrnStateController(stateController!!)
        container.setKrnTopBarController(topBarController!!)
        krnRootLayout?.let { container.setViewTransformDispatcher(it) }
        (realFragment as? KrnPageFragment)?.timingListener = pageTimingListener
        // From here on, retryIfContainerBound is allowed to retry.
        containerBound = true
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val result = PatchProxy.applyIntObject(KwaiRnFragment::class.java, "32", this, keyCode, event)
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        val fragment = realFragment
        // Returns false when no controller-capable fragment exists; otherwise the fragment's
        // answer is returned.
        if (fragment !is KrnActivityController) {
            log("KwaiRnFragment onKeyDown")
            return false
        }
        log("KrnActivityController onKeyDown")
        return fragment.onKeyDown(keyCode, event)
    }

    final override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {
        val result = PatchProxy.applyIntObject(KwaiRnFragment::class.java, "34", this, keyCode, event)
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        val fragment = realFragment
        // Same forwarding as onKeyDown, for long presses.
        if (fragment !is KrnActivityController) {
            log("KwaiRnFragment onKeyLongPress")
            return false
        }
        log("KrnActivityController onKeyLongPress")
        return fragment.onKeyLongPress(keyCode, event)
    }

    final override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val result = PatchProxy.applyIntObject(KwaiRnFragment::class.java, "33", this, keyCode, event)
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        val fragment = realFragment
        // Same forwarding as onKeyDown, for key-up events.
        if (fragment !is KrnActivityController) {
            log("KwaiRnFragment onKeyUp")
            return false
        }
        log("KrnActivityController onKeyUp")
        return fragment.onKeyUp(keyCode, event)
    }

    override fun onPageScrolled(position: Int, offset: Float) {
        // Checks PatchProxy.isSupport before asking for a patch, unlike the other methods; the
        // event is then passed to pageScrollListener if one is set.
        if (PatchProxy.isSupport(KwaiRnFragment::class.java)
            && PatchProxy.applyVoidTwoRefs(position, offset, this, KwaiRnFragment::class.java, "57")) {
            return
        }
        pageScrollListener?.onPageScrolled(position, offset)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.applyVoidTwoRefs(view, savedInstanceState, this, KwaiRnFragment::class.java, "6")) {
            return
        }
        AutoTracker.trackFirstFrameOnFragment(this)
        super.onViewCreated(view, savedInstanceState)
        // Gray registration depends on enableGray, which the host activity can control.
        registerGrayPage()
        // Registered only inside a DialogFragment whose dialog has a window; onDestroyView undoes
        // this.
        if (parentFragment is DialogFragment) {
            (parentFragment as DialogFragment).dialog?.window?.let { WindowStateObserver.register(it, this) }
        }
        AutoTracker.onViewCreated(this)
        AutoTracker.registerPageInfo(this, mLaunchModel.pageName)
    }

    private fun registerGrayPage() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "54")) {
            return
        }
        if (enableGray()) {
            GrayStyleManager.getInstance().register(this)
        }
    }

    final override fun requestPermissions(permissions: Array<String>, requestCode: Int, listener: PermissionResultListener?) {
        if (PatchProxy.applyVoidObjectIntObject(KwaiRnFragment::class.java, "37", this, permissions, requestCode, listener)) {
            return
        }
        // Only one listener is kept, so a second request before the first result replaces it. The
        // result arrives in onRequestPermissionsResult.
        permissionListener = listener
        requestPermissions(permissions, requestCode)
    }

    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        val result = PatchProxy.applyObjectIntInt(KwaiRnFragment::class.java, "35", this, permission, pid, uid)
        if (result != PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        // Returns 0 when the fragment has no context.
        return context?.checkPermission(permission, pid, uid) ?: 0
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.applyVoidIntIntObject(KwaiRnFragment::class.java, "28", this, requestCode, resultCode, data)) {
            return
        }
        val fragment = realFragment
        // Results are passed on only to a controller-capable fragment, and dropped otherwise.
        if (fragment is KrnActivityController) {
            log("KrnActivityController onActivityResult")
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (PatchProxy.applyVoidIntObjectObject(KwaiRnFragment::class.java, "38", this, requestCode, permissions, grantResults)) {
            return
        }
        val listener = permissionListener
        // A listener that returns false stays registered and is asked again on the next result.
        if (listener != null && listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, KwaiRnFragment::class.java, "5")
        if (result != PatchProxyResult::class.java) {
            return result as View?
        }
        // Everything below runs only the first time; a recreated view reuses the layout, the
        // controllers and the page already loading.
        if (krnRootLayout == null) {
            val layout = inflater.inflate(R.layout.krn_root_layout, container, false) as KrnRootFrameLayout?
            krnRootLayout = layout
            if (layout != null) {
                val model = mLaunchModel
                // Gives the root layout the launch model unless PatchProxy handles that call for
                // the layout class.
                if (!PatchProxy.applyVoidOneRefs(model, layout, KrnRootFrameLayout::class.java, "4")) {
                    layout.mLaunchModel = model
                }
            }
            krnRootLayout?.setViewTranslateY(this)
            // The top bar must exist before the state controller and before showKrnFragment,
            // because the error callback and bindKrnContainer both use topBarController.
            initTopBar(krnRootLayout!!)
            // The default view's retry button calls retry, and its close button closes the page
            // without animation.
            val defaultStateView = DefaultKrnStateView(
                mLaunchModel,
                View.OnClickListener { retry() },
                View.OnClickListener { closePage(false) })
            // A sheet's state views start from the page's plain ones.
            (stateView as? SheetHandler)?.originStateView = defaultStateView
            // A state view supplied through setStateView takes precedence over the default one.
            if (stateView == null) {
                stateView = defaultStateView
            }
            val controller = KrnStateController(krnRootLayout as ViewGroup, stateView)
            stateController = controller
            // The callback holds the fragment weakly; showKrnFragment starts the load only after
            // the controller exists.
            controller.setCallback(StateCallback(this))
            showKrnFragment()
        }
        return krnRootLayout
    }

    private fun initTopBar(layout: KrnRootFrameLayout) {
        if (PatchProxy.applyVoidOneRefs(layout, this, KwaiRnFragment::class.java, "7")) {
            return
        }
        // A config passed in before onCreateView wins; otherwise the default config is built.
        val config = topBarConfig ?: createDefaultTopBarConfig()
        val delegate = KrnTopBarDelegate(this, layout, mLaunchModel, config)
        val errorView: View = layout.findViewById(R.id.krn_error_view)
        // Without the switch the error page gets a fixed background instead of the page's one.
        if (!errorPageFollowBgColor) {
            errorView.setBackgroundColor(ThemeColorUtils.pick(ResUtil.getColor(R.color.krn_error_page_background),
                resources.getColor(android.R.color.white)))
        }
        // The controller drives the error view found in the root layout, so the layout must
        // contain krn_error_view.
        topBarController = KrnTopBarController(errorView, mLaunchModel, delegate)
    }

    private fun createDefaultTopBarConfig(): TopBarConfig {
        val result = PatchProxy.apply(this, KwaiRnFragment::class.java, "46")
        if (result != PatchProxyResult::class.java) {
            return result as TopBarConfig
        }
        // With the switch on, ThemeColorUtils.pick chooses between the two bottom colours; with it
        // off, the plain bottom colour is always used.
        val bottomColor = if (topBarBottomColorEnabled) ThemeColorUtils.pick(R.color.krn_top_bar_bottom_dark, R.color.krn_top_bar_bottom) else R.color.krn_top_bar_bottom
        val builder = TopBarConfig.Builder()
        builder.setTitleColor(R.color.krn_top_bar_title)
        builder.setBackgroundColor(R.color.krn_top_bar_background)
        builder.setHeight(R.dimen.krn_top_bar_height)
        // The back icon is tinted from the back-tint colour using the current context.
        builder.setBackDrawable(ThemeDrawableUtils.getTintedDrawable(context, R.drawable.krn_top_bar_back, R.color.krn_top_bar_back_tint))
        builder.setBottomColor(bottomColor)
        return builder.build()
    }

    /**
     * Intentionally empty; only onWindowChanged reacts to window changes.
     */
    override fun onWindowChangeStart(type: Int) {}

    override fun onAttach(context: Context) {
        if (PatchProxy.applyVoidOneRefs(context, this, KwaiRnFragment::class.java, "63")) {
            return
        }
        // The tracker is notified before super in each of these lifecycle callbacks.
        AutoTracker.onInit(this)
        super.onAttach(context)
    }

    override fun onPause() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "66")) {
            return
        }
        AutoTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "65")) {
            return
        }
        AutoTracker.onResume(this)
        super.onResume()
    }

    override fun onStart() {
        if (PatchProxy.applyVoid(this, KwaiRnFragment::class.java, "64")) {
            return
        }
        AutoTracker.onStart(this)
        super.onStart()
    }

    /**
     * Holds the fragment through a WeakReference so the state controller does not keep it
     * reachable; every callback does nothing once the fragment has been collected.
     */
    class StateCallback(kwaiRnFragment: KwaiRnFragment) : KrnStateController.Callback() {
        @JvmField
        val fragmentRef: WeakReference<KwaiRnFragment> = WeakReference(kwaiRnFragment)

        override fun onHide() {
            if (PatchProxy.applyVoid(this, StateCallback::class.java, "2")) {
                return
            }
            fragmentRef.get()?.stateListener?.onHide()
        }

        override fun onRetry() {
            if (PatchProxy.applyVoid(this, StateCallback::class.java, "4")) {
                return
            }
            val fragment = fragmentRef.get()
            if (fragment != null) {
                // Hides the top bar that an error may have shown, then runs the same retry path as
                // the state view's button.
                fragment.topBarController?.hide()
                fragment.retry()
            }
        }

        override fun onShow(group: ViewGroup?, view: View?) {
            if (PatchProxy.applyVoidTwoRefs(group, view, this, StateCallback::class.java, "1")) {
                return
            }
            fragmentRef.get()?.stateListener?.onShow()
        }

        override fun onError(group: ViewGroup?, e: Throwable?) {
            if (PatchProxy.applyVoidTwoRefs(group, e, this, StateCallback::class.java, "3")) {
                return
            }
            val fragment = fragmentRef.get()
            if (fragment != null) {
                // The launch model decides whether the top bar is hidden or shown over the error
                // view. The error listener and the error reporter are then told, with the state
                // container and the current context.
                if (KrnErrorTopBarPolicy.shouldHideTopBar(fragment.mLaunchModel)) {
                    fragment.topBarController?.hide()
                } else {
                    fragment.topBarController?.show()
                }
                fragment.errorListener?.onError(e)
                KrnErrorViewReporter.onErrorViewShown(fragment.stateController?.getStateContainer(), e,
                    fragment.getKrnContext())
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(model: LaunchModel?): KwaiRnFragment {
            val result = PatchProxy.applyOneRefs(model, this, Companion::class.java, "1")
            if (result != PatchProxyResult::class.java) {
                return result as KwaiRnFragment
            }
            val fragment = KwaiRnFragment()
            val bundle = Bundle()
            bundle.putParcelable("rn_launch_model", model)
            fragment.arguments = bundle
            return fragment
        }
    }
}
