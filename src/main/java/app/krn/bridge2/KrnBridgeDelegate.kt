/*
 * Connects a generic bridge interface to the KRN/React Native runtime and has no state of its own.
 * Page lookups by view tag go through ReactInstanceProvider, view questions walk the
 * KrnReactRootView hierarchy, and events go out through ReactEventHelper. Preloading and debug
 * flags are handed to KrnManager, and code-cache cleanup goes through KrnCodeCachePathManager and
 * MetaDiskCache. Nearly every method first asks PatchProxy whether it handles the call and, if so,
 * returns that outcome without running its own body. Header measurement is a chain:
 * measureAndNotify finds a ReactRootView, then measureViewInWindow asks the UI manager again until
 * it gets a positive size.
 */
package app.krn.bridge2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import bridge.BridgeDelegate
import bridgecontext.InnerBridgeContext
import bundle.KopBizBundleConfig
import bundle.KopBizFeatureConfig
import krn.bundle.ReactBundles
import cache.StringCacheKey
import com.facebook.base.cityhash.CityHash
import com.facebook.base.tracing.TracingManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.MetaDiskCacheManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.deviceinfo.DeviceInfoModule
import com.facebook.react.modules.diskcache.MetaDiskCache
import com.facebook.react.uimanager.UIManagerBridgeModule
import com.facebook.react.uimanager.UIManagerModule
import com.google.gson.reflect.TypeToken
import com.kuaishou.krn.KrnManager
import com.kuaishou.krn.apm.ApmHub
import com.kuaishou.krn.apm.fps.FpsMonitor
import com.kuaishou.krn.bundle.preload.KrnCodeCachePathManager
import com.kuaishou.krn.instance.BaseJsExecutorType
import com.kuaishou.krn.instance.JsFramework
import com.kuaishou.krn.instance.KrnReactInstance
import com.kuaishou.krn.instance.KrnReactInstanceState
import com.kuaishou.krn.model.LaunchModel
import startup.KrnPageFragment as KrnFragment
import com.kuaishou.krn.prerequest.PreRequestManager
import com.kuaishou.krn.widget.react.KrnReactRootView
import com.kwai.async.AsyncThreadFactory
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.kwai.sdk.switchconfig.SwitchConfigManager
import container.ParentContainer
import debug.KrnDebugConfig
import app.krn.EventDispatcher2
import krnpreload.PreloadBundleConfig as BundleEntry
import app.event2.UpdateListener
import executor.JsExecutorTypeConverter
import feature.FeatureConfig
import kds.config.FeatureFlags
import io.reactivex.Single
import holder.ContextHolder
import hook.ImplChecker
import hook.UpdateListenerHolder
import info.PageRenderInfo
import krncontext.PageContext
import krncontext.ReactInstanceProvider
import uimanager.layout.DimensionUtils
import layout.LayoutUtils
import layout.ViewLookup
import log.KrnLogger
import perflog.PerfLogger
import measure.OnHeaderMeasureListener
import app.offlinecache.KskCacheService
import pageinfo.PageBundleInfo
import perf.JsPerfHub
import prefs.EditorCommitter as PreferenceUtils
import reflection.DevToolsBridge
import resolver.BundleIdResolver
import resolver.BundleInfoConverter
import app.rn.bridge.BundleManager
import runtime.PreloadScenesTask
import app.rn.bridge.ReactEventHelper
import snapshot.InstanceSnapshot
import utils.UriUtils2
import app.viewtag.NativeViewRegistry

/**
 * Has no fields. Everything it reads or changes lives in shared singletons such as KrnManager,
 * BundleManager, ReactInstanceProvider, KskCacheService and the debug config.
 */
class KrnBridgeDelegate : BridgeDelegate {
    override fun assertImpl() {
        // For void methods, a true result from PatchProxy means the call was handled there. The
        // rest of the body, here ImplChecker.check(), is then skipped.
        if(PatchProxy.applyVoid(this, KrnBridgeDelegate::class.java, "49")) {
            return
        }
        ImplChecker.check()
    }

    override fun isAvailable(): Boolean = true

    override fun emitDebugData(key: String, data: Any?) {
        // Calls the static bindData on the named debug class by reflection through DevToolsBridge.
        // Any Exception from that reflective call is logged and swallowed, so callers never see
        // it.
        if(!PatchProxy.applyVoidTwoRefs(key, data, this, KrnBridgeDelegate::class.java, "41")) {
            try {
                DevToolsBridge.invokeStatic("com.kuaishou.krn.debug.bridges.KrnRouterTestDataProvider", "bindData"
                        , key, data)
            } catch (e: Exception) {
                PerfLogger.getInstance().logError("bindBridgeHookData error", e)
            }
        }
    }

    override fun debugHomeFragment(): Single<Fragment> {
        val result = PatchProxy.apply(this, KrnBridgeDelegate::class.java, "35")
        // PatchProxy.apply returns the PatchProxyResult class object itself as a marker when it
        // does not handle the call. Any other value, null included, is cast and returned in place
        // of the body. The same check opens most value-returning methods below.
        if(result != PatchProxyResult::class.java) {
            return result as Single<Fragment>
        }
        // The debug fragment is created by reflection at call time, before anyone subscribes.
        // Single.just only wraps the object that already exists.
        return Single.just<Fragment>(DevToolsBridge.newInstance("com.kuaishou.krn.debug.fragments.KdsDebugHomeFragment"))
    }

    override fun bizBundleConfig(): KopBizBundleConfig? {
        val result = PatchProxy.apply(this, KrnBridgeDelegate::class.java, "38")
        if(result != PatchProxyResult::class.java) {
            return result as KopBizBundleConfig?
        }
        // Bundle and feature configs both come from the same ReactBundles react config object.
        return ReactBundles.getReactConfig().getBundleConfig()
    }

    override fun bizFeatureConfig(): KopBizFeatureConfig? {
        val result = PatchProxy.apply(this, KrnBridgeDelegate::class.java, "39")
        if(result != PatchProxyResult::class.java) {
            return result as KopBizFeatureConfig?
        }
        return ReactBundles.getReactConfig().getFeatureConfig()
    }

    override fun currentTimeUs(): Double {
        val result = PatchProxy.apply(this, KrnBridgeDelegate::class.java, "48")
        if(result != PatchProxyResult::class.java) {
            return result as Double
        }
        // Returns 0.0 whenever TracingManager.isTracingEnabled() is false. A zero is therefore not a real
        // timestamp.
        return if(TracingManager.isTracingEnabled()) TracingManager.jniMtrCurrentTimeUS() else 0.0
    }

    override fun getPageInfo(viewTag: Int): PageBundleInfo? {
        val result = PatchProxy.applyInt(KrnBridgeDelegate::class.java, "15", this, viewTag)
        if(result != PatchProxyResult::class.java) {
            return result as PageBundleInfo?
        }
        // The result is null when no page is registered for the tag or the page has no krnContext.
        // Otherwise bundle id, component name, version code and bundle version are copied into a
        // new PageBundleInfo.
        val pageContext = ReactInstanceProvider.findPage(viewTag)?.krnContext
        return pageContext?.let { PageBundleInfo(it.getBundleId(), it.getComponentName(), it.getVersionCode(),
                it.getBundleVersion()) }
    }

    override fun isDebugMode(): Boolean? {
        val result = PatchProxy.apply(this, KrnBridgeDelegate::class.java, "43")
        if(result != PatchProxyResult::class.java) {
            return result as Boolean?
        }
        val manager = KrnManager.getInstance()
        // A second PatchProxy check, this time on KrnManager, can supply the answer. Only when it
        // declines is the KrnDebugConfig flag read.
        val managerResult = PatchProxy.apply(manager, KrnManager::class.java, "41")
        return if(managerResult != PatchProxyResult::class.java) managerResult as Boolean
        else KrnDebugConfig.getInstance().isDebugModeEnabled()
    }

    override fun preloadScenes(scenes: List<String>) {
        if(!PatchProxy.applyVoidOneRefs(scenes, this, KrnBridgeDelegate::class.java, "30")) {
            val manager = KrnManager.getInstance()
            // PatchProxy is asked twice, for this class and for KrnManager. If neither handles the
            // call, PreloadScenesTask runs on an AsyncThreadFactory thread, so this method returns
            // before any preloading happens.
            if(!PatchProxy.applyVoidOneRefs(scenes, manager, KrnManager::class.java, "24")) {
                AsyncThreadFactory.execute(PreloadScenesTask(manager, scenes))
            }
        }
    }

    override fun reactInstanceInfos(): List<InstanceSnapshot> {
        val result = PatchProxy.apply(this, KrnBridgeDelegate::class.java, "40")
        if(result != PatchProxyResult::class.java) {
            return result as List<InstanceSnapshot>
        }
        // ApmHub's patch point gets a chance to supply the whole list before the instances are
        // read here.
        val apmResult = PatchProxy.apply(ApmHub, ApmHub::class.java, "25")
        if(apmResult != PatchProxyResult::class.java) {
            return apmResult as List<InstanceSnapshot>
        }
        // The REACT instances are copied into a fresh list before mapping. An instance without
        // bundle info gives a null component name and a version code of 0.
        val instances = ArrayList<KrnReactInstance>()
        instances.addAll(BundleManager.getInstance().getInstances(JsFramework.REACT))
        return instances.map { InstanceSnapshot(it.getBundleId(),
                it.getBundleInfo()?.componentName, it.getBundleInfo()?.versionCode ?: 0,
                it.getState()) }
    }

    override fun setDebugMode(isDebugMode: Boolean) {
        if(!PatchProxy.applyVoidBoolean(KrnBridgeDelegate::class.java, "42", this, isDebugMode)) {
            val manager = KrnManager.getInstance()
            // Mirrors isDebugMode: the KrnDebugConfig flag that isDebugMode falls back on is
            // written only when neither PatchProxy check handles the call.
            if(!PatchProxy.applyVoidBoolean(KrnManager::class.java, "40", manager, isDebugMode)) {
                KrnDebugConfig.getInstance().setDebugModeEnabled(isDebugMode)
            }
        }
    }

    override fun isKrnView(view: View?): Boolean {
        val result = PatchProxy.applyOneRefs(view, this, KrnBridgeDelegate::class.java, "17")
        if(result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        // A view counts if it is a root, a ReactViewGroup or a ReactTextView.
        return isKrnRoot(view) || view is com.facebook.react.views.view.ReactViewGroup
                || view is com.facebook.react.views.text.ReactTextView
    }

    override fun isKrnRoot(view: View?): Boolean {
        return view is KrnReactRootView
    }

    override fun getKrnParentContainer(viewTag: Int): ParentContainer? {
        val result = PatchProxy.applyInt(KrnBridgeDelegate::class.java, "44", this, viewTag)
        if(result != PatchProxyResult::class.java) {
            return result as ParentContainer?
        }
        // If the tag has no context, the most recently registered context is used instead. A tag
        // that matches nothing can therefore still return a container from another page.
        var pageContext = ReactInstanceProvider.findContext(viewTag)
        if(pageContext == null) pageContext = ReactInstanceProvider.findLatestContext(null)
        if(pageContext != null) {
            val host = pageContext.getPage()
            // A container is returned only when the page host is a KrnFragment whose parent
            // fragment implements ParentContainer. Any other host gives null.
            if(host is KrnFragment) {
                val parentFragment = host.parentFragment
                if(parentFragment is ParentContainer) return parentFragment
            }
        }
        return null
    }

    override fun getPageRenderInfo(view: View?): PageRenderInfo? {
        val result = PatchProxy.applyOneRefs(view, this, KrnBridgeDelegate::class.java, "20")
        if(result != PatchProxyResult::class.java) {
            return result as PageRenderInfo?
        }
        // Only KrnReactRootView roots are answered here. Child views and other views get null.
        if(view !is KrnReactRootView) return null
        val perfResult = PatchProxy.applyOneRefs(view, JsPerfHub, JsPerfHub.Companion::class.java, "1")
        if(perfResult != PatchProxyResult::class.java) {
            return perfResult as PageRenderInfo?
        }
        // Stays null when the root has no delegate or the delegate has no page context.
        var renderInfo: PageRenderInfo? = null
        val pageContext = view.krnDelegate?.getPageContext()
        if(pageContext != null) {
            renderInfo = PageRenderInfo()
            // The FPS key is the decimal text of the page key's hashCode. For example, a hash of
            // 12345 looks up "12345" in the PAGE_ACTIVITY series.
            renderInfo.jsFps = FpsMonitor.getFps("" + pageContext.getPageKey().hashCode(),
                    FpsMonitor.FpsType.PAGE_ACTIVITY)
            renderInfo.jsReceivedGestureEvent = JsPerfHub.receivedGestureEvent
            renderInfo.hasActiveCatalystInstance = view.krnDelegate.hasActiveCatalystInstance()
        }
        return renderInfo
    }

    override fun updateDimensions(context: Context) {
        if(!PatchProxy.applyVoidOneRefs(context, this, KrnBridgeDelegate::class.java, "10")) {
            val manager = KrnManager.getInstance()
            if(!PatchProxy.applyVoidOneRefs(context, manager, KrnManager::class.java, "38")) {
                try {
                    // Display metrics are re-initialized from the context before any instance is
                    // notified.
                    LayoutUtils.initDisplayMetrics(context)
                    // A Throwable from any instance ends the loop, so instances later in the list
                    // are not notified. The error is only logged.
                    val instances = BundleManager.getInstance().getInstances(JsFramework.REACT)
                    val size = instances.size
                    for(i in 0 until size) {
                        val instance = instances[i]
                        // Only instances whose state is READY or later and whose context has
                        // an active catalyst instance are notified.
                        if(instance.getState().isAtLeast(KrnReactInstanceState.READY)) {
                            val reactContext = instance.getReactInstanceManager().currentReactContext
                            if(reactContext != null && reactContext.hasActiveCatalystInstance()) {
                                reactContext.getNativeModule(DeviceInfoModule::class.java).emitUpdateDimensionsEvent()
                            }
                        }
                    }
                } catch (e: Throwable) {
                    KrnLogger.error("ReactNative", "KrnManager#updateDimensions", e)
                }
            }
        }
    }

    override fun isKrnScheme(url: String?): Boolean {
        val result = PatchProxy.applyOneRefs(url, this, KrnBridgeDelegate::class.java, "6")
        if(result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        val krnRegex = Regex("^(kwai|llmerchant)://(((krn|krn_download|ark)\\?)|kds/).*$")
        var isScheme = false
        if(url != null && krnRegex.matches(url)) {
            // A KRN link must also carry both bundleId and componentName.
            val paramsResult = PatchProxy.applyOneRefs(url, this, KrnBridgeDelegate::class.java, "46")
            val hasBundleParams = if(paramsResult != PatchProxyResult::class.java) {
                paramsResult as Boolean
            } else if(!url.isNullOrEmpty()) {
                val uri = UriUtils2.parse(url)
                uri != null && UriUtils2.getQueryParameter(uri, "bundleId") != null
                        && UriUtils2.getQueryParameter(uri, "componentName") != null
            } else false
            if(hasBundleParams) isScheme = true
        }
        return isScheme
    }

    override fun getPageInfoFromView(view: View): PageBundleInfo? {
        val result = PatchProxy.applyOneRefs(view, this, KrnBridgeDelegate::class.java, "16")
        if(result != PatchProxyResult::class.java) {
            return result as PageBundleInfo?
        }
        // Only views accepted by isKrnView are answered. The lookup then climbs to the root
        // through ViewLookup and needs a KrnReactRootView with a delegate and a page context; a
        // missing link at any step gives null.
        if(!isKrnView(view)) return null
        var pageInfo: PageBundleInfo? = null
        val rootView = ViewLookup.getRootView(view)
        if(rootView is KrnReactRootView) {
            val instance = rootView.krnDelegate
            if(instance != null) {
                val context = instance.getPageContext()
                if(context != null) {
                    pageInfo = PageBundleInfo(context.getBundleId(), context.getComponentName(),
                            context.getVersionCode(), context.getBundleVersion())
                }
            }
        }
        return pageInfo
    }

    override fun cleanCodeCache(bundle: BundleEntry) {
        if(!PatchProxy.applyVoidOneRefs(bundle, this, KrnBridgeDelegate::class.java, "32")) {
            val manager = KrnManager.getInstance()
            if(!PatchProxy.applyVoidOneRefs(bundle, manager, KrnManager::class.java, "28")) {
                val pathManager = KrnCodeCachePathManager.getInstance()
                if(!PatchProxy.applyVoidOneRefs(bundle, pathManager, KrnCodeCachePathManager::class.java, "5")) {
                    // Nothing is removed when the bundle has no cache config or KskCacheService
                    // has no bundle info for it. In that case the preference entry is kept as
                    // well.
                    val cacheConfig = pathManager.getCacheConfig(bundle.getBundleId())
                    if(cacheConfig != null) {
                        val frameworkKey = BundleIdResolver.resolve(bundle.getJsFramework())
                        val bundleInfo = KskCacheService.instance.getBundleInfo(frameworkKey, bundle.getBundleId())
                        if(bundleInfo != null) {
                            val krnBundle = BundleInfoConverter.convert(bundleInfo)
                            // The meta disk cache is opened at the configured path with the
                            // configured maximum size.
                            val cache = MetaDiskCache.open(null, cacheConfig.metaDiskCachePath, null, cacheConfig.maxCacheSize)
                            // Cache keys are built from the CityHash32 of the bundle file's
                            // absolute path, so the key depends on where the file sits on disk,
                            // not on its contents.
                            val pathHash = CityHash.jniCityHash32(krnBundle.bundleFile.absolutePath)
                            val cacheFlag = FeatureFlags.snapshotCacheFlag
                            // Drop the code cache of every V8 executor variant.
                            for(type in listOf(JsExecutorTypeConverter.convert(BaseJsExecutorType.Type.V8_JIT),
                                    JsExecutorTypeConverter.convert(BaseJsExecutorType.Type.V8_LITE))) {
                                // The same snapshot cache flag is passed for both flag arguments
                                // when the key is built.
                                val cacheKey = MetaDiskCacheManager.genSnapshotCacheKey(pathHash.toString(), type,
                                        MetaDiskCacheManager.CacheType.CODE_CACHE, cacheFlag, cacheFlag)
                                cache.remove(StringCacheKey(cacheKey))
                            }
                            // After both executor variants are dropped, the bundle's entry is
                            // removed from the path manager's preferences through EditorCommitter.
                            PreferenceUtils.apply(pathManager.preferences.edit().remove(bundle.getBundleId()))
                        }
                    }
                }
            }
        }
    }

    override fun getKrnRootView(childView: View?): View? {
        val result = PatchProxy.applyOneRefs(childView, this, KrnBridgeDelegate::class.java, "18")
        if(result != PatchProxyResult::class.java) {
            return result as View?
        }
        // Returns the enclosing root only when it is a KrnReactRootView. A null child or any other
        // kind of root gives null.
        if(childView == null) return null
        var rootView: View? = null
        val rootLayout = ViewLookup.getRootView(childView)
        if(rootLayout is KrnReactRootView) rootView = rootLayout
        return rootView
    }

    override fun preloadOther(bundle: BundleEntry) {
        if(!PatchProxy.applyVoidOneRefs(bundle, this, KrnBridgeDelegate::class.java, "26"))
            // A single bundle is wrapped in a list and preloaded under the scene name "OTHER", the
            // same scene preloadBundles uses.
            KrnManager.getInstance().preloadBusinessBundles("OTHER", listOf(bundle))
    }

    override fun prerequestLaunch(launchModel: LaunchModel?) {
        if(!PatchProxy.applyVoidOneRefs(launchModel, this, KrnBridgeDelegate::class.java, "25"))
            PreRequestManager.getInstance().handleLaunchModel(launchModel)
    }

    override fun getActivity(viewTag: Int): Activity? {
        val result = PatchProxy.applyInt(KrnBridgeDelegate::class.java, "11", this, viewTag)
        if(result != PatchProxyResult::class.java) {
            return result as Activity?
        }
        // Null when no page is registered for the tag.
        return ReactInstanceProvider.findPage(viewTag)?.activity
    }

    override fun preloadBundles(bundles: List<BundleEntry>) {
        if(!PatchProxy.applyVoidOneRefs(bundles, this, KrnBridgeDelegate::class.java, "27"))
            KrnManager.getInstance().preloadBusinessBundles("OTHER", bundles)
    }

    override fun setBridgeName(name: String, value: String?) {
        if(!PatchProxy.applyVoidTwoRefs(name, value, this, KrnBridgeDelegate::class.java, "2"))
            // Name and value are forwarded unchanged to the shared EventDispatcher2 instance.
            EventDispatcher2.INSTANCE.sendEvent(name, value)
    }

    override fun initDimensions(context: Context) {
        if(!PatchProxy.applyVoidOneRefs(context, this, KrnBridgeDelegate::class.java, "36"))
            // Unlike updateDimensions, this only refreshes display metrics and sends no event to
            // running instances.
            LayoutUtils.initDisplayMetrics(context)
    }

    override fun onKrnEnter(uri: Uri?) {
        if(!PatchProxy.applyVoidOneRefs(uri, this, KrnBridgeDelegate::class.java, "24"))
            PreRequestManager.getInstance().onKrnEnter(uri)
    }

    override fun getLaunchModel(viewTag: Int): LaunchModel? {
        val result = PatchProxy.applyInt(KrnBridgeDelegate::class.java, "14", this, viewTag)
        if(result != PatchProxyResult::class.java) {
            return result as LaunchModel?
        }
        // Returns the launch model stored on the page found for the tag, or null when there is
        // none.
        return ReactInstanceProvider.findPage(viewTag)?.launchModel
    }

    override fun removePreloadInstance(bundle: BundleEntry) {
        if(!PatchProxy.applyVoidOneRefs(bundle, this, KrnBridgeDelegate::class.java, "31"))
            KrnManager.getInstance().removePreloadReactInstance(bundle)
    }

    override fun emitEventToJs(name: String, data: Any?) {
        if(!PatchProxy.applyVoidTwoRefs(name, data, this, KrnBridgeDelegate::class.java, "1"))
            // Forwarded to KrnManager, which decides which JS instances receive the event.
            KrnManager.getInstance().emitEventToJs(name, data)
    }

    override fun getNativeViewId(view: View?): String? {
        val result = PatchProxy.applyOneRefs(view, this, KrnBridgeDelegate::class.java, "19")
        if(result != PatchProxyResult::class.java) {
            return result as String?
        }
        return NativeViewRegistry.getNativeId(view)
    }

    override fun preloadScene(scene: String, model: LaunchModel?) {
        if(!PatchProxy.applyVoidTwoRefs(scene, model, this, KrnBridgeDelegate::class.java, "29")) {
            val manager = KrnManager.getInstance()
            if(!PatchProxy.applyVoidTwoRefs(scene, model, manager, KrnManager::class.java, "22")) {
                // This overload passes the launch model and a null URI. The URI overload below
                // does the reverse.
                manager.preloadBundlesByKSwitch(scene, null, model)
            }
        }
    }

    override fun setUpdateListener(listener: UpdateListener?) {
        if(!PatchProxy.applyVoidOneRefs(listener, this, KrnBridgeDelegate::class.java, "47"))
            // Stores the listener in a shared holder, replacing any earlier one. Passing null
            // clears it.
            UpdateListenerHolder.listener = listener
    }

    override fun preloadScene(scene: String, uri: Uri?) {
        if(!PatchProxy.applyVoidTwoRefs(scene, uri, this, KrnBridgeDelegate::class.java, "28")) {
            val manager = KrnManager.getInstance()
            if(!PatchProxy.applyVoidTwoRefs(scene, uri, manager, KrnManager::class.java, "21")) {
                manager.preloadBundlesByKSwitch(scene, uri, null)
            }
        }
    }

    override fun preloadSceneType(sceneType: String, ksPreloadContinue: Boolean) {
        if(!PatchProxy.applyVoidObjectBoolean(KrnBridgeDelegate::class.java, "33", this, sceneType,
                        ksPreloadContinue)) {
            var entries: List<BundleEntry>
            val result = PatchProxy.applyOneRefs(sceneType, this, KrnBridgeDelegate::class.java, "45")
            if(result != PatchProxyResult::class.java) {
                entries = result as List<BundleEntry>
            } else {
                try {
                    // The switch config value is read as a map from scene type to bundle list. For
                    // example, with {"home": [a, b]}, "home" gives [a, b], and an unknown scene
                    // such as "feed" gives an empty list.
                    entries = SwitchConfigManager.getInstance().getValue("KdsPreloadPreloadBundlePreLoadList",
                            object : TypeToken<Map<String, List<BundleEntry>>>() {

                            }.type, emptyMap<String, List<BundleEntry>>())[sceneType] ?: emptyList()
                } catch (e: Exception) {
                    PerfLogger.getInstance().logError("Preload\u89e3\u6790\u9884\u52a0\u8f7d\u4e1a\u52a1Bundle\u5217\u8868\u9519\u8bef", e)
                    entries = emptyList()
                }
            }
            // KrnManager is called only when at least one bundle was found for the scene type.
            if(entries.isNotEmpty()) {
                KrnManager.getInstance().preloadBusinessBundles(sceneType, entries)
            }
        }
    }

    override fun getView(reactContext: Any?, tag: Int): View? {
        val result = PatchProxy.applyObjectInt(KrnBridgeDelegate::class.java, "12", this, reactContext, tag)
        if(result != PatchProxyResult::class.java) {
            return result as View?
        }
        var view: View? = null
        // Only a PageContext can be resolved. The result is null when the instance manager or its
        // current React context is missing, or when resolveView throws.
        if(reactContext is PageContext) {
            val manager = reactContext.getReactInstanceManager()
            if(manager != null) {
                val context = manager.currentReactContext
                if(context != null) {
                    val resolved = PatchProxy.applyObjectInt(KrnBridgeDelegate::class.java, "21",
                            this, context, tag)
                    if(resolved != PatchProxyResult::class.java)
                        view = resolved as View?
                    else {
                        try {
                            // The tag is resolved directly through UIManagerModule.
                            view = context.getNativeModule(UIManagerModule::class.java).resolveView(tag)
                        } catch (e: Exception) {
                            PerfLogger.getInstance().logError("getView fail", e)
                        }
                    }
                }
            }
        }
        return view
    }

    override fun getReactRootView(reactContext: Any?, tag: Int): View? {
        val result = PatchProxy.applyObjectInt(KrnBridgeDelegate::class.java, "13", this, reactContext, tag)
        if(result != PatchProxyResult::class.java) {
            return result as View?
        }
        var rootView: View? = null
        if(reactContext is PageContext) {
            val reactManager = reactContext.getReactInstanceManager()
            if(reactManager != null) {
                val context = reactManager.currentReactContext
                if(context != null) {
                    val resolved = PatchProxy.applyObjectInt(KrnBridgeDelegate::class.java,
                            "22", this, context, tag)
                    if(resolved != PatchProxyResult::class.java)
                        rootView = resolved as View?
                    else {
                        try {
                            val nativeModule = context.getNativeModule(UIManagerModule::class.java)
                            // Two steps: the React tag is first mapped to the tag of its root
                            // view, and that root tag is then resolved to a view.
                            rootView = nativeModule.resolveView(nativeModule.resolveRootTagFromReactTag(
                                    tag))
                        } catch (e: Exception) {
                            PerfLogger.getInstance().logError("getReactRootView fail", e)
                        }
                    }
                }
            }
        }
        return rootView
    }

    override fun getFrameworkTag(bundleId: String?, jsFramework: JsFramework): Int {
        val result = PatchProxy.applyTwoRefs(bundleId, jsFramework, this, KrnBridgeDelegate::class.java,
                "37")
        if(result != PatchProxyResult::class.java) {
            return (result as Number).toInt()
        }
        // An empty or null bundle id gives -1.
        if(bundleId.isNullOrEmpty()) return -1
        val resolveId = BundleIdResolver.resolve(jsFramework)
        val info = KskCacheService.instance.getBundleInfo(resolveId, bundleId)
        // Returns the cached bundle's version code only when it is positive. A missing bundle or a
        // version code of 0 gives -1.
        return if(info != null && info.getVersionCode() > 0) info.getVersionCode() else -1
    }

    fun measureViewInWindow(uiManager: UIManagerBridgeModule, androidViewTag: Int, listener: OnHeaderMeasureListener?) {
        if(!PatchProxy.applyVoidObjectIntObject(KrnBridgeDelegate::class.java, "52", this, uiManager
                        , androidViewTag, listener)) {
            // measureInWindow answers asynchronously through the callback, so the listener is
            // called later, not during this method.
            uiManager.measureInWindow(androidViewTag, object : Callback {
                override fun invoke(vararg args: Any?) {
                    if(PatchProxy.applyVoidOneRefs(args, this, javaClass, "1")) {
                        return
                    }
                    // Indexes 2 and 3 of the callback arguments are width and height in dip,
                    // converted to pixels for the listener. For example, a width of 100 dip at
                    // density 3 becomes 300 px.
                    val width = args[2] as Float
                    val height = args[3] as Float
                    // Both sizes must be positive. If either is zero or negative, another
                    // measurement request is queued, and this keeps happening until both are
                    // positive.
                    if(!(height <= 0.0f) && !(width <= 0.0f)) {
                        listener?.onMeasure(DimensionUtils.toPixelFromDip(width).toInt(), DimensionUtils.toPixelFromDip(height).toInt())
                    } else {
                        // Not laid out yet, measure again.
                        measureViewInWindow(uiManager, androidViewTag, listener)
                    }
                }
            })
        }
    }

    override fun logBridgeEvent(context: Any?, innerBridgeContex: InnerBridgeContext) {
        if(!PatchProxy.applyVoidTwoRefs(context, innerBridgeContex, this, KrnBridgeDelegate::class.java, "50")) {
            // Contexts that are not a PageContext are ignored, and nothing is logged when the page
            // has no logger. Two empty strings fill the logger's middle arguments.
            val pageContext: PageContext? = context as? PageContext
            if(pageContext != null) {
                pageContext.getPageLogger()?.logBridgeCall(pageContext, innerBridgeContex.getNamespace(),
                        innerBridgeContex.getMethodName(), "", "", innerBridgeContex.getParams(),
                        innerBridgeContex.getResult())
            }
        }
    }

    override fun wrapContext(krnContext: Any): Any? {
        val result = PatchProxy.applyOneRefs(krnContext, this, KrnBridgeDelegate::class.java, "34")
        if(result != PatchProxyResult::class.java) {
            return result
        }
        // A context that is not a PageContext is still wrapped, with null inside the
        // ContextHolder.
        return ContextHolder(krnContext as? PageContext)
    }

    override fun setArrayEvent(context: Context?, eventName: String, touches: Any?, changedIndices: Any?) {
        if(!PatchProxy.applyVoidFourRefs(context, eventName, touches, changedIndices, this, KrnBridgeDelegate
                        ::class.java, "9")) {
            // The event is sent only when the context is a ReactContext and both touch arguments
            // are WritableArray. Any other combination is dropped silently.
            if(context is ReactContext && touches is WritableArray && changedIndices is WritableArray) ReactEventHelper.receiveTouches2(context,
                    eventName, touches, changedIndices)
        }
    }

    override fun setContextEvent(context: Context?, name: String, params: Any?) {
        if(!PatchProxy.applyVoidThreeRefs(context, name, params, this, KrnBridgeDelegate::class
                        .java, "7")) {
            // A ReactContext receives the event directly. An Activity's event is sent through its
            // decor view, if one exists. Any other context type is ignored.
            if(context is ReactContext) ReactEventHelper.emitEventToContext(context, name, params)
            else if(context is Activity) {
                if(!PatchProxy.applyVoidThreeRefs(context, name, params, null, ReactEventHelper::class.java, "9")) {
                    val decorView = context.window?.decorView
                    if(decorView != null) ReactEventHelper.emitEventToView(decorView, name, params)
                }
            }
        }
    }

    override fun setFpsEnabled(viewTag: Int, enable: Boolean) {
        if(!PatchProxy.applyVoidIntBoolean(KrnBridgeDelegate::class.java, "23", this, viewTag,
                        enable)) {
            // Does nothing when no page is registered for the tag.
            ReactInstanceProvider.findPage(viewTag)?.
            setFps(enable)
        }
    }

    override fun setFragmentEvent(fragment: Fragment?, name: String, params: Any?) {
        if(!PatchProxy.applyVoidThreeRefs(fragment, name, params, this, KrnBridgeDelegate::class.java, "5")) {
            // The event is sent from the fragment's root view. A null fragment or a fragment with
            // no view yet is ignored.
            if(fragment != null && !PatchProxy.applyVoidThreeRefs(fragment, name, params, null, ReactEventHelper::class.java, "8")) {
                fragment.view?.let { ReactEventHelper.emitEventToView(it, name, params) }
            }
        }
    }

    override fun setTagEvent(viewTag: Int, name: String, params: Any?) {
        if(!PatchProxy.applyVoidIntObjectObject(KrnBridgeDelegate::class.java, "3", this, viewTag,
                        name, params)) {
            val page = ReactInstanceProvider.findPage(viewTag)
            // The event goes to the root view of the page found by tag. It is dropped when the
            // page, its delegate or its root view is missing.
            val view = page?.krnDelegate?.getRootView()
            if(view != null) ReactEventHelper.emitEventToView(view, name, params)
        }
    }

    override fun setViewEvent(view: View?, name: String, params: Any?) {
        if(!PatchProxy.applyVoidThreeRefs(view, name, params, this, KrnBridgeDelegate::class.java, "4")) {
            view?.let { ReactEventHelper.emitEventToView(it, name, params) }
        }
    }

    override fun setImpl(impl: FeatureConfig?) {}

    override fun setTagEventWithType(context: Context?, viewTag: Int, eventName: String, params: Any?) {
        // Unlike the other methods, this one checks PatchProxy.isSupport before asking PatchProxy
        // to handle the call.
        if(PatchProxy.isSupport(KrnBridgeDelegate::class.java) && PatchProxy.applyVoidFourRefs(context, viewTag,
                        eventName, params, this, KrnBridgeDelegate::class.java, "8")) {
            return
        }
        // The event is sent only for a ReactContext with WritableMap params; other inputs are
        // ignored.
        if(context is ReactContext && params is WritableMap) {
            ReactEventHelper.receiveEvent2(context, viewTag, eventName, params)
        }
    }

    fun findReactRootView(view: View): View? {
        // measureAndNotify uses this search to find the root whose id becomes the tag to measure.
        val result = PatchProxy.applyOneRefs(view, this, KrnBridgeDelegate::class.java, "53")
        if(result != PatchProxyResult::class.java) {
            return result as View?
        }
        // Depth-first, pre-order search that returns the first ReactRootView found. A matching view is
        // returned without searching its children. Recursion depth equals the depth of the view
        // tree.
        if(view is ReactRootView) return view
        else if(view is ViewGroup) {
            val children = view.childCount
            for(i in 0 until children) {
                val child = findReactRootView(view.getChildAt(i))
                if(child != null) return child
            }
        }
        return null
    }

    override fun measureAndNotify(view: View, listener: OnHeaderMeasureListener) {
        if(!PatchProxy.applyVoidTwoRefs(view, listener, this, KrnBridgeDelegate::class.java, "51")) {
            // findReactRootView returns only ReactRootView instances or null, so the cast below holds. When
            // no root, no current context or no UIManagerBridgeModule is found, the listener is
            // never called.
            val rn = findReactRootView(view)
            if(rn != null) {
                // The root's own view id is used as the tag passed to measureInWindow.
                val reactRoot = rn as ReactRootView
                val reactContext = reactRoot.reactInstanceManager?.currentReactContext
                if(reactContext != null) {
                    val uiManager = reactContext.getNativeModule(UIManagerBridgeModule::class
                            .java)
                    if(uiManager != null) {
                        measureViewInWindow(uiManager, reactRoot.id, listener)
                    }
                }
            }
        }
    }
}
