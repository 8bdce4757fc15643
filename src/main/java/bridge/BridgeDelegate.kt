/*
 * Declares one service contract with no implementation here, so every behaviour comes from
 * whichever class implements it. Callers pass views, view tags, Uris, launch models or preload
 * bundle configs and get back nullable lookups, a Single or nothing. Several lookups are keyed by
 * an Int view tag and others by the View itself, so a caller holding only one of the two picks the
 * matching method, such as getPageInfo or getPageInfoFromView.
 */
package bridge

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.event2.UpdateListener
import bridgecontext.InnerBridgeContext
import bundle.KopBizBundleConfig
import bundle.KopBizFeatureConfig
import com.kuaishou.krn.instance.JsFramework
import com.kuaishou.krn.model.LaunchModel
import container.ParentContainer
import feature.FeatureConfig
import info.PageRenderInfo
import io.reactivex.Single
import krnpreload.PreloadBundleConfig
import measure.OnHeaderMeasureListener
import pageinfo.PageBundleInfo
import snapshot.InstanceSnapshot

/**
 * The service other modules use to work with the RN runtime (answered by
 * app.krn.bridge2.KrnBridgeDelegate): KRN links and views, page info, preloads, events to JS,
 * code cache, debug mode and dimensions.
 */
interface BridgeDelegate {
    fun assertImpl()
    fun isAvailable(): Boolean
    fun emitDebugData(key: String, data: Any?)
    /**
     * Returns an RxJava Single, so the fragment arrives only once the caller subscribes, and may
     * arrive as an error instead.
     */
    fun debugHomeFragment(): Single<Fragment>
    fun bizBundleConfig(): KopBizBundleConfig?
    fun bizFeatureConfig(): KopBizFeatureConfig?
    fun currentTimeUs(): Double
    /**
     * The return type is nullable, so callers must handle a tag that yields no page info.
     */
    fun getPageInfo(viewTag: Int): PageBundleInfo?
    fun isDebugMode(): Boolean?
    fun preloadScenes(scenes: List<String>)
    fun reactInstanceInfos(): List<InstanceSnapshot>
    fun setDebugMode(isDebugMode: Boolean)
    /**
     * Takes a nullable view, so callers may pass null without checking first; the answer for null
     * is left to the implementation.
     */
    fun isKrnView(view: View?): Boolean
    fun isKrnRoot(view: View?): Boolean
    fun getKrnParentContainer(viewTag: Int): ParentContainer?
    fun getPageRenderInfo(view: View?): PageRenderInfo?
    fun updateDimensions(context: Context)
    fun isKrnScheme(url: String?): Boolean
    fun getPageInfoFromView(view: View): PageBundleInfo?
    fun cleanCodeCache(bundle: PreloadBundleConfig)
    fun getKrnRootView(childView: View?): View?
    fun preloadOther(bundle: PreloadBundleConfig)
    fun prerequestLaunch(launchModel: LaunchModel?)
    fun getActivity(viewTag: Int): Activity?
    fun preloadBundles(bundles: List<PreloadBundleConfig>)
    fun setBridgeName(name: String, value: String?)
    fun initDimensions(context: Context)
    fun onKrnEnter(uri: Uri?)
    fun getLaunchModel(viewTag: Int): LaunchModel?
    fun removePreloadInstance(bundle: PreloadBundleConfig)
    fun emitEventToJs(name: String, data: Any?)
    fun getNativeViewId(view: View?): String?
    fun preloadScene(scene: String, model: LaunchModel?)
    fun setUpdateListener(listener: UpdateListener?)
    /**
     * Overloads the other preloadScene; the two differ only in whether the launch target comes as
     * a LaunchModel or a Uri, and both accept null.
     */
    fun preloadScene(scene: String, uri: Uri?)
    fun preloadSceneType(sceneType: String, ksPreloadContinue: Boolean)
    /**
     * The context is typed Any?, so the interface fixes no React type.
     */
    fun getView(reactContext: Any?, tag: Int): View?
    fun getReactRootView(reactContext: Any?, tag: Int): View?
    fun getFrameworkTag(bundleId: String?, jsFramework: JsFramework): Int
    fun logBridgeEvent(context: Any?, innerBridgeContex: InnerBridgeContext)
    /**
     * Takes a non-null context but may return null.
     */
    fun wrapContext(krnContext: Any): Any?
    fun setArrayEvent(context: Context?, eventName: String, touches: Any?, changedIndices: Any?)
    /**
     * These event setters differ in how the target is named: a Context, a Fragment, a view tag, a
     * View, or a Context plus tag. Each carries an event name and untyped params.
     */
    fun setContextEvent(context: Context?, name: String, params: Any?)
    fun setFpsEnabled(viewTag: Int, enable: Boolean)
    fun setFragmentEvent(fragment: Fragment?, name: String, params: Any?)
    fun setTagEvent(viewTag: Int, name: String, params: Any?)
    fun setViewEvent(view: View?, name: String, params: Any?)
    fun setImpl(impl: FeatureConfig?)
    fun setTagEventWithType(context: Context?, viewTag: Int, eventName: String, params: Any?)
    /**
     * The measurement is reported to the listener rather than returned.
     */
    fun measureAndNotify(view: View, listener: OnHeaderMeasureListener)
}
