/*
 * Hosts a template-rendered page on top of NsrManager. It takes bundle info and data, drives an
 * NsrEngine to create the root view, and keeps an NsrNode tree in eventLog in step with the view
 * operations it overrides. A DISPATCH_UI frame callback re-posts itself each frame, pushes pending
 * data into the engine while active, and starts rendering once the template is ready. Incoming
 * data is collected per url under dataLock, serialized to JSON and handed over once by
 * takePendingData. Stop, resume and destroy are forwarded to the engine's modules, and most
 * methods first return early when PatchProxy reports the call as handled.
 */
package com.facebook.react.views.nsr.uimanager;

import nsrpackages.NsrPackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.ReactChoreographer;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.NsrUIImplementation;
import com.facebook.react.views.nsr.NsrBridge;
import com.kuaishou.llmerchant.R;
import com.kwai.nsr.script.ScriptEngineManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import nsr.ExceptionHandler;
import nsr.NsrCallback;
import nsr.NsrMapTransformer;
import nsr.NsrReactContext;

import app.nsr2.NsrInitTask;
import app.nsr2.NsrManager;
import app.nsr2.NsrNode;
import app.nsr2.NsrPreloadCallback;
import app.nsr2.NsrTemplateBundle;
import app.nsr2.NsrTemplateUploader;
import app.nsr2.SyncCreateViewTask;

import app.garsalin.GarsaLinManager;

import kds.config.FeatureFlags;

import uimanager.layout.FrameCallbackBase;
import uimanager.layout.ReactProps;
import uimanager.layout.ShadowNode;
import uimanager.layout.TagIndexPair;

import logging.KrnLog;

import executor.BackgroundExecutor;

import app.nsr.engine.DataRefreshTask;
import app.nsr.engine.NsrBundle;
import app.nsr.engine.NsrEngine;
import app.nsr.engine.PreloadTask;

import logging.Logger2;

import util.FeatureUtil;

import app.nsr.config.EngineConfig;

import app.nsr.event.LifecycleEvent;
import app.nsr.event.ViewEvent;

import vw1.BaseModule;

import app.nsr.preload.NsrPreloader;

import app.script.ScriptEngine;

import app.nsr.view2.NsrTemplateCache;

import app.nsr.context.NsrViewContext;

import app.template.timing.TemplateRenderStats;

import rn.bridge.ModuleProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NsrTemplateView extends NsrManager {

    /**
     * Set by releaseNsrView just before the engine is torn down and never cleared here. Once it is
     * set, data, native events, lifecycle calls and rendering are ignored.
     */
    public boolean hostDestroyed;
    public Bundle launchOptions;
    /**
     * Guards startNsrRender so that the frame callback starts rendering at most once.
     */
    public boolean nsrStarted;
    /**
     * Root measure specs. They start as UNSPECIFIED with size 0 and are replaced by onSizeChanged
     * once both sizes are non-zero.
     */
    public int rootWidthSpec;
    public int rootHeightSpec;
    /**
     * JSON of dataMap as last written by onNsrData. It is null after takePendingData has taken it,
     * or when nothing has arrived since.
     */
    public String pendingData;
    /**
     * Created either by setNsrInfo for a local bundle or by the second template download. Several
     * methods treat null as not ready and return.
     */
    public NsrEngine nsrEngine;
    /**
     * The view returned by the engine's createView, stored in onCreateViewSuccess.
     */
    public View nsrView;
    /**
     * Both ready flags must be true before the frame callback starts rendering; this class only
     * reads them.
     */
    public boolean hasFrameCallbackRun;
    public boolean hasTemplateReady;

    /**
     * 模板加载用
     */
    public NsrTemplateUploader templateLoader;

    /**
     * 仅用于Android执行createView前的参数缓存
     */
    public Map<String, Object> dataMap;
    /**
     * Lock around dataMap and pendingData, which onNsrData writes and takePendingData swaps out.
     */
    public Object dataLock;
    /**
     * Registered in initFrameCallback and removed in onDestroy.
     */
    public NsrFrameCallback frameCallback;
    public boolean reactInstanceEnabled;
    public boolean preloadEnabled2;
    public NsrMapTransformer nsrOptions;
    public String logTag2;
    public NsrUIImplementation uiImplementation;
    /**
     * When false, onCreateViewSuccess dispatches view updates itself after applying the root size.
     */
    public boolean autoLayoutEnabled;
    /**
     * The root tag of the rendered views: the root view's tag, taken when rendering starts.
     */
    public int nodeCount;

    public NsrTemplateView(Context context, List<NsrPackage> packages, NsrMapTransformer nsrOptions, boolean reactInstanceEnabled, boolean isDebug, boolean preloadEnabled2, ModuleProvider moduleProvider, ExceptionHandler listener, boolean isProfiling) {
        super(context, packages, moduleProvider, isDebug, listener, isProfiling);
        // If PatchProxy handles the call, the constructor returns before any field below is set.
        // In that case the frame callback is never registered and initialization never starts.
        if (PatchProxy.isSupport(NsrTemplateView.class) && PatchProxy.applyVoid(new Object[]{context, packages, nsrOptions,
                reactInstanceEnabled, isDebug, preloadEnabled2, moduleProvider, listener, isProfiling}, this, NsrTemplateView.class, "1")) {
            return;
        }

        logTag2 = "KdsNsrTemplate";
        dataMap = new HashMap<>();
        dataLock = new Object();
        // Size 0 with UNSPECIFIED mode lets the root measure freely until onSizeChanged records a
        // real size.
        rootWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        rootHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        hostDestroyed = false;
        hasFrameCallbackRun = false;
        hasTemplateReady = false;
        nsrStarted = false;
        autoLayoutEnabled = false;
        nsrTracker = new NsrBridge(nsrEnv, this);

        this.reactInstanceEnabled = reactInstanceEnabled;
        this.preloadEnabled2 = preloadEnabled2;
        this.nsrOptions = nsrOptions;

        // The fields are initialized first because the frame callback posted here reads the flags
        // on every frame.
        initFrameCallback();
        initUI();
    }

    @Override
    public boolean canStartNsr() {
        // True only when nsrState is NSR_END, which onCreateViewSuccess sets, and the manager has
        // not been released.
        return nsrState == NsrType.NSR_END && !isReleased;
    }

    /**
     * Takes the pending serialized data and resets the cached data map.
     *
     * @return the pending data, or null if there is none
     */
    public String takePendingData() {
        Object result = PatchProxy.apply(this, NsrTemplateView.class, "12");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The read and reset happen together under dataLock. A concurrent onNsrData either lands
        // before the swap and is returned, or lands after it and starts a fresh map.
        synchronized (dataLock) {
            if (pendingData != null) {
                String dataCopy = pendingData;
                // The map is reset so the next batch serializes only data that arrives after this
                // take. For example, after urls a and b are taken, a later put for c serializes
                // only {c}.
                dataMap = new HashMap<>();
                pendingData = null;
                return dataCopy;
            }
            return null;
        }
    }

    /**
     * Lazily creates the template loader once the react instance is available.
     *
     * @return the template loader, or null
     */
    public final NsrTemplateUploader getTemplateLoader() {
        Object result = PatchProxy.apply(this, NsrTemplateView.class, "7");
        if (result != PatchProxyResult.class) {
            return (NsrTemplateUploader) result;
        }
        // No loader exists without an enabled react instance and its manager; onNsrPrepare and
        // onNsrError then skip their loader paths.
        if (!reactInstanceEnabled || reactInstance == null || reactInstance.getReactInstanceManager() == null) {
            return null;
        }
        if (templateLoader != null) {
            return templateLoader;
        }
        // Created once and cached in templateLoader, which onNsrPrepare and the download callback
        // read directly after this call.
        return templateLoader = new NsrTemplateUploader(reactInstance.getReactInstanceManager().getDevSupportManager());
    }

    /**
     * Report the execute detail of the created nsr view
     */
    public final void reportExecuteDetail() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "18")) {
            return;
        }
        if (null == nsrView) {
            return;
        }
        // Expects the view to carry an NsrViewContext under R.id.nsr_view_context; the render
        // stats from its profiler are copied into hookStats.
        NsrViewContext nsrContext = (NsrViewContext) nsrView.getTag(R.id.nsr_view_context);
        TemplateRenderStats stats = nsrContext.getProfiler().getPerfData();
        hookStats.updateExecuteDetail(stats);
    }

    /**
     * When the page is active and the data has arrived, Set data to the NsrEngine
     */
    public void setDataToEngine() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "11")) {
            return;
        }
        String data = takePendingData();
        // Data is pushed only when the page is active and data was pending. The refresh task
        // carrying the engine, view and JSON is posted through FeatureUtil.
        if (isActive && data != null) {
            KrnLog.log(logTag2, "setDataToNsrEngine");
            NsrEngine engine = nsrEngine;
            View view = nsrView;
            if (!PatchProxy.applyVoidTwoRefs(view, data, engine, NsrEngine.class, "12")) {
                FeatureUtil.post(new DataRefreshTask(engine, view, data));
            }
        }
    }

    @Override
    public int getHeightMeasureSpec() {
        return rootHeightSpec;
    }

    @Override
    public int getWidthMeasureSpec() {
        return rootWidthSpec;

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "26")) {
            return;
        }
        super.onDestroy();

        // The frame callback re-posts itself every frame, so it is removed here before the engine
        // is released.
        ReactChoreographer.getInstance().removeFrameCallback(ReactChoreographer.CallbackType.DISPATCH_UI, frameCallback);
        releaseNsrView();
    }

    @Override
    public void release() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "24")) {
            return;
        }
        super.release();
    }

    /**
     * Records the render start time and binds nodeCount to the react instance's root tag. It then
     * registers a root shadow node for that tag, which the later setChildren and updateRootView
     * calls on the same tag work against.
     */
    public void prepareNsrStart() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "28")) {
            return;
        }
        if (reactInstance == null) {
            return;
        }
        hookStats.mNsrStartTimeStamp = System.currentTimeMillis();
        nodeCount = reactInstance.getRootViewTag();
        NsrUIImplementation uiImpl = uiImplementation;
        int rootTag = nodeCount;
        NsrReactContext context = nsrEnv;
        // Register a root shadow node for the root tag
        if (!PatchProxy.applyVoidIntObject(NsrUIImplementation.class, "9", uiImpl, rootTag, context)) {
            // Registry changes are made under the implementation's thread lock, so they do not
            // interleave with other UI implementation work.
            synchronized (uiImpl.uiImplementationThreadLock) {
                ShadowNode rootShadowNode = uiImpl.createRootShadowNode();
                rootShadowNode.setReactTag(rootTag);
                rootShadowNode.setThemedContext(context);
                uiImpl.shadowNodeRegistry.addRootNode(rootShadowNode);
            }
        }
    }

    @Override
    public void onNsrPrepare() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "8")) {
            return;
        }
        // A loader, which needs a react instance, and a component name are both required;
        // otherwise no template is fetched.
        if (getTemplateLoader() == null || componentName == null) {
            return;
        }

        NsrCallback callback = new NsrCallback();
        NsrTemplateUploader loader = templateLoader;
        String id = bundleId;
        // Registers a load listener for this bundle id on the loader's upload client, built around
        // the callback. Nothing is registered when the client is null.
        if (!PatchProxy.applyVoidTwoRefs(id, callback, loader, NsrTemplateUploader.class, "5")) {
            GarsaLinManager devSupport = loader.uploadClient;
            if (devSupport != null) {
                devSupport.setLoadListener(new UiThreadFlagSetter(loader, id, callback));
            }
        }
    }

    /**
     * Receives the template downloads of onNsrPrepare: the UI template first, then the template
     * script, from which the view is built.
     */
    public class NsrCallback implements nsr.NsrCallback {
        public final NsrTemplateView templateView = NsrTemplateView.this;
        /**
         * Null until the first successful download. Its value decides whether the next success is
         * treated as the UI template or as the script that builds the view.
         */
        public String uiTemplate;

        @Override
        public void onFailure() {
            if (PatchProxy.applyVoid(this, getClass(), "1")) {
                return;
            }
            KrnLog.log(logTag2, "downloadNsrTemplate onFailure!");
        }

        /**
         * Handles the downloaded template data
         *
         * @param data Template data
         * @param code Response code
         */
        @Override
        public void onSuccess(String data, int code) {
            if (PatchProxy.applyVoidObjectInt(getClass(), "2",
                    this, data, code)) {
                return;
            }
            // Empty data or a code above 400 is ignored; a code of exactly 400 still passes.
            if (data == null || "".equals(data) || code > 400) {
                return;
            }

            KrnLog.log(logTag2, "downloadNsrTemplate data:" + data);
            // First success: keep the UI template and register a second load listener for the same
            // bundle id.
            if (uiTemplate == null) {
                uiTemplate = data;
                NsrTemplateUploader loader = templateLoader;
                String id = bundleId;
                if (!PatchProxy.applyVoidTwoRefs(id, this, loader, NsrTemplateUploader.class, "6")) {
                    GarsaLinManager devSupport = loader.uploadClient;
                    if (devSupport != null) {
                        devSupport.setLoadListener(new UiThreadFlagDispatcher(loader, id, this));
                    }
                }
            } else {
                // Second success: make sure an engine exists (this path uses an empty UI path),
                // clear the shared template cache, then build the view on the UI thread from this
                // data.
                if (nsrEngine == null) {
                    nsrEngine = new NsrEngine(nsrTracker, new NsrBundle(bundleId, versionCode, "", null, null));
                }
                NsrEngine engine = nsrEngine;
                if (!PatchProxy.applyVoid(engine, NsrEngine.class, "3")) {
                    if (!PatchProxy.applyVoid(null, NsrTemplateCache.class, "4")) {
                        NsrTemplateCache.templates.clear();
                    }
                }
                UiThreadUtil.runOnUiThread(new SyncCreateViewTask(this, data));

            }
        }
    }

    @Override
    public void releaseNsrView() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "32")) {
            return;
        }
        // The teardown runs at most once. hostDestroyed is set before any step, and the engine's
        // own destroyed flag guards it as well.
        if (nsrEngine == null || hostDestroyed) {
            return;
        }
        hostDestroyed = true;
        KrnLog.log(logTag2, "onHostDestroy! this:" + this.hashCode());
        NsrEngine engine = nsrEngine;
        if (!PatchProxy.applyVoid(engine, NsrEngine.class, "16")) {
            FeatureUtil.checkThread();
            if (!engine.destroyed) {
                engine.destroyed = true;
                Logger2.info("destroy");
                // Order of teardown: the destroy event goes out first, then the host is released,
                // each module gets onDestroy, and the script engine is destroyed last.
                engine.dispatchEvent(new LifecycleEvent("onEngineDestroy", null));
                engine.host.release();
                EngineConfig runtime = engine.viewManager;
                if (!PatchProxy.applyVoid(runtime, EngineConfig.class, "6")) {
                    Iterator<BaseModule> iterator = runtime.modules.values().iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onDestroy();
                    }
                    ScriptEngineManager scriptManager = runtime.getEngineFactory();
                    if (!PatchProxy.applyVoid(scriptManager, ScriptEngineManager.class, "2")) {
                        ScriptEngine scriptEngine = scriptManager.mScriptEngine;
                        if (scriptEngine != null) {
                            scriptEngine.destroy();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onNsrStop() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "31")) {
            return;
        }
        // Pause is forwarded to every registered module. Nothing happens before an engine exists
        // or after teardown.
        if (nsrEngine == null || hostDestroyed) {
            return;
        }
        NsrEngine engine = nsrEngine;
        if (!PatchProxy.applyVoid(engine, NsrEngine.class, "18")) {
            FeatureUtil.checkThread();
            Logger2.info("pause");
            EngineConfig runtime = engine.viewManager;
            if (!PatchProxy.applyVoid(runtime, EngineConfig.class, "8")) {
                Iterator<BaseModule> iterator = runtime.modules.values().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onPause();
                }
            }
        }
    }

    @Override
    public void onNsrResume() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "30")) {
            return;
        }
        // Uses the same guards as onNsrStop; every registered module gets onResume.
        if (nsrEngine == null || hostDestroyed) {
            return;
        }
        NsrEngine engine = nsrEngine;
        if (!PatchProxy.applyVoid(engine, NsrEngine.class, "17")) {
            FeatureUtil.checkThread();
            Logger2.info("resume");
            EngineConfig runtime = engine.viewManager;
            if (!PatchProxy.applyVoid(runtime, EngineConfig.class, "7")) {
                Iterator<BaseModule> iterator = runtime.modules.values().iterator();
                while (iterator.hasNext()) {
                    iterator.next().onResume();
                }
            }
        }
    }

    @Override
    public void onNsrRestore(Bundle bundle) {
        // Kept as the launch options passed to the engine's createView in startNsrRender.
        this.launchOptions = bundle;
    }

    public void onCreateViewSuccess(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, NsrTemplateView.class, "25")) {
            return;
        }

        // A released manager ignores a result that arrives late.
        if (isReleased) {
            KrnLog.log(logTag2, "createView onSuccess but mHasNsrMatch true!");
            return;
        }

        if (null == view) {
            onCreateViewError(new Exception("createView with null return!"));
            return;
        }

        KrnLog.log(logTag2, "createView onSuccess");
        nsrView = view;

        // Replaces whatever the react instance shows with the engine's view: the instance is
        // cleared, then the view's id becomes the only child of the root tag.
        WritableArray nativeChildrenTags = new JavaOnlyArray();
        nativeChildrenTags.pushInt(view.getId());
        reactInstance.removeAllViews();
        uiImplementation.setChildren(nodeCount, nativeChildrenTags);
        // isActive must be true before setDataToEngine, which pushes nothing while inactive.
        this.isActive = true;
        uiImplementation.updateRootView(nodeCount, this.rootWidthSpec, this.rootHeightSpec);
        setDataToEngine();
        // With auto layout off, updates are flushed here, right after the root size is applied.
        if (!autoLayoutEnabled) {
            uiImplementation.dispatchViewUpdates(-1);
        }
        // These states let canStartNsr succeed and mark the cached node build as consumed.
        nsrState = NsrType.NSR_END;
        buildState = NsrType.NSR_NODE_CONSUMED;

        sendNsrInfo();

        // Template bundles queued before the view existed are applied now against rootNode. The
        // queue is then dropped so that each one runs only once.
        if (pendingTasks != null) {
            for (NsrTemplateBundle task : pendingTasks) {
                updateViewRecursive(lastTarget, rootNode, task.sourceSupplier, hierarchyManager, true);
            }
            pendingTasks = null;
        }

        hookStats.mNsrEndTimeStamp = System.currentTimeMillis();
        flushNsrInfo(false);
        reportExecuteDetail();
    }

    public final void onCreateViewError(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, NsrTemplateView.class, "27")) {
            return;
        }
        // A null throwable is reported as "unknown".
        onNsrError("onError", new Exception(throwable != null ? throwable.toString() : "unknown"));
        nsrState = NsrType.NSR_FAILED;
        // A failure type of -1 is left as it is; any other value is overwritten with 4.
        if (hookStats.mFailedType != -1) {
            hookStats.mFailedType = 4;
        }
    }

    /**
     * Caches the data by url and serializes the cached data for the engine
     *
     * @param url  The data url
     * @param data The data
     */
    @Override
    public void onNsrData(String url, Object data) {
        if (PatchProxy.applyVoidTwoRefs(url, data, this, NsrTemplateView.class, "10")) {
            return;
        }
        // Data is dropped when there is no url, or once the view is destroyed or released.
        if (url == null || hostDestroyed || isReleased) {
            return;
        }
        synchronized (dataLock) {
            KrnLog.log(logTag2, "setData url:" + url);
            // The whole map is re-serialized on every put, so pendingData holds every url received
            // since the last take. A repeated url replaces its earlier value.
            dataMap.put(url, data);
            pendingData = getGson().toJson(dataMap);
        }
    }

    /**
     * Reports the exception through the template loader, otherwise to the listener
     *
     * @param message   Message
     * @param exception Exception
     */
    @Override
    public void onNsrError(String message, Exception exception) {
        if (PatchProxy.applyVoidTwoRefs(message, exception, this, NsrTemplateView.class, "23")) {
            return;
        }
        // The loader may be null here when no react instance is available, which sends the report
        // down the listener path.
        final NsrTemplateUploader loader = getTemplateLoader();
        logMessage(message);
        // Outside debug mode, with a loader available, reports go to the dev support. Otherwise
        // they go to the listener, if there is one.
        if (!debugEnabled && loader != null) {
            String report = message + " exception:" + exception;
            if (!PatchProxy.applyVoidTwoRefs(report, exception, loader, NsrTemplateUploader.class, "3")) {
                loader.uploadClient.reportException(report, exception);
            }
        } else if (listener != null) {
            listener.handleException(exception);
        }
    }

    @Override
    public void onSizeChanged(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(NsrTemplateView.class, "6",
                this, widthMeasureSpec, heightMeasureSpec)) {
            return;
        }
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);

        // Only non-zero sizes whose specs differ from the stored ones are applied. For example, a
        // width of 1080 with a height of 0 is ignored, and a repeat of the current specs does
        // nothing.
        if (height != 0 && width != 0 && (rootWidthSpec != widthMeasureSpec || rootHeightSpec != heightMeasureSpec)) {
            if (FeatureFlags.debugLogEnabled) {
                int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

                KrnLog.log(logTag2, "updateRootLayoutSpecs" + " widthMode:" + widthMode
                        + " width:" + width
                        + "heightMode:" + heightMode
                        + " height:" + height);
            }
            /*Record root layout spec*/
            this.rootWidthSpec = widthMeasureSpec;
            this.rootHeightSpec = heightMeasureSpec;
            // While inactive, the new specs are only stored; onCreateViewSuccess applies them when
            // the view arrives.
            if (isActive) {
                uiImplementation.updateRootView(nodeCount, rootWidthSpec, rootHeightSpec);
                uiImplementation.dispatchViewUpdates(-1);
            }
        }
    }

    /**
     * Extra Nsr Node event
     *
     * @param viewId view tag
     * @param data   extra data
     */
    @Override
    public void onNodeEvent(int viewId, Object data) {
        if (PatchProxy.applyVoidIntObject(NsrTemplateView.class, "22",
                this, viewId, data)) {
            return;
        }
        // Resolves the shadow node for viewId and picks the view manager for its view class. The
        // data is then passed along with the view found by the same tag, so a shadow node must be
        // registered for viewId.
        getStateHolder().getViewManager(uiImplementation.resolveShadowNode(viewId).getViewClass()).updateExtraData(findViewByTag(viewId), data);
    }

    /**
     * Dispatches a native event to the engine
     *
     * @param viewId    view id
     * @param eventName native event name
     * @param data      native event data
     */
    @Override
    public void onNativeEvent(int viewId, String eventName, WritableMap data) {
        if (PatchProxy.applyVoidIntObjectObject(NsrTemplateView.class, "9",
                this, viewId, eventName, data)) {
            return;
        }
        // Events with no data or no name, or arriving after teardown, are dropped. The data map is
        // converted to a HashMap for the engine's ViewEvent.
        if (data != null && eventName != null && !hostDestroyed) {
            nsrEngine.dispatchEvent(new ViewEvent(eventName, viewId, data.toHashMap()));
        }
    }

    /**
     * 节点更新后，对于节点树关系的维护.
     *
     * @param rootTag         父节点标签
     * @param indicesToRemove 需要删除的子节点的index
     * @param indicesToAdd    需要添加的子节点标签及index
     */
    @Override
    public void manageChildren(int rootTag, int[] indicesToRemove, TagIndexPair[] indicesToAdd) {
        if (PatchProxy.applyVoidIntObjectObject(NsrTemplateView.class, "20",
                this, rootTag, indicesToRemove, indicesToAdd)) {
            return;
        }
        // The view hierarchy is changed by super first; the code after this mirrors the same
        // change on the NsrNode tree in eventLog.
        super.manageChildren(rootTag, indicesToRemove, indicesToAdd);

        if (null != indicesToAdd) {
            for (int i = 0; i < indicesToAdd.length; i++) {
                // Each added tag's node is inserted at its index under rootTag's node; the insert
                // is skipped when rootTag has no node.
                NsrNode parent = eventLog.getNode(rootTag);
                if (parent != null) {
                    parent.addChildAt(eventLog.getNode(indicesToAdd[i].tag), indicesToAdd[i].index);
                }
            }
        }

        if (null != indicesToRemove) {
            // Removal expects a node to exist for rootTag.
            NsrNode parentRemove = eventLog.getNode(rootTag);
            int parentChildCount = parentRemove.getChildCount();
            // Indices are walked from last to first, and each must be below the previous one, so
            // the array must be strictly ascending. Removing the high indices first keeps the
            // lower ones valid. For example, [1, 3] with 5 children: 3 < 5, remove it, and the
            // bound becomes 3; then 1 < 3, remove it.
            for (int i = indicesToRemove.length - 1; i >= 0; i--) {
                int index = indicesToRemove[i];
                if (index >= parentChildCount) {
                    throw new IllegalViewOperationException("Trying to remove an out of order nsrNode" +
                            " index:" + index + " view tag: " + rootTag);
                }
                parentChildCount = index;
                parentRemove.getChildAt(index);
                parentRemove.removeChildAt(index);
            }
        }
    }

    @Override
    public View createView(int tag, String className, ReactProps initialProps, ReactProps customProps) {
        if (PatchProxy.isSupport(NsrTemplateView.class)) {
            Object result = PatchProxy.applyFourRefs(tag, className, initialProps, null, this, NsrTemplateView.class, "19");
            if (result != PatchProxyResult.class) {
                return (View) result;
            }
        }
        // Every created view gets a matching NsrNode keyed by its tag, and the first one created
        // becomes rootNode.
        NsrNode childNode = new NsrNode(tag, className);
        childNode.mProps = initialProps != null ? initialProps.getProperties() : null;
        eventLog.putNode(childNode);
        if (rootNode == null) {
            rootNode = childNode;
        }
        // customProps is not passed on; super always receives null for it.
        return super.createView(tag, className, initialProps, null);
    }


    @SuppressLint("CheckResult")
    @Override
    public void setNsrInfo(String bundleId, String bundleRawUrl, int version, String localPath) {
        if (PatchProxy.isSupport(NsrTemplateView.class) && PatchProxy.applyVoidFourRefs(bundleId, bundleRawUrl, version, localPath, this, NsrTemplateView.class, "4")) {
            return;
        }
        super.setNsrInfo(bundleId, bundleRawUrl, version, localPath);
        if (localPath != null && !localPath.startsWith("http://")) {
            this.versionCode = version;
            String uiPath = localPath + "/templateUI.fn";
            // An existing engine is kept, so only the first local bundle sets the engine's file
            // paths.
            if (nsrEngine == null) {
                String featurePath = localPath + "/template.fc";
                nsrEngine = new NsrEngine(
                        nsrTracker,
                        new NsrBundle(
                                bundleId,
                                version,
                                uiPath,
                                featurePath,
                                null));
            }
            // With debug logging on, a missing UI file stops here, before any preload.
            if (FeatureFlags.debugLogEnabled) {
                boolean isUIFileExists = new File(uiPath).exists();
                if (!isUIFileExists) {
                    KrnLog.log(logTag2, "bundleId:" + bundleId + "templateUI.fn is not exist!");
                    return;
                }
            }
            NsrEngine engine = nsrEngine;
            NsrPreloadCallback preloadCallback = new NsrPreloadCallback(this, bundleId);
            // Preloading runs PreloadTask on the background executor and also preloads the
            // bundle's logic file. The callback is bound to this view and this bundle id.
            if (!PatchProxy.applyVoidOneRefs(preloadCallback, engine, NsrEngine.class, "6")) {
                Logger2.info("preload!" + engine.bundle);
                BackgroundExecutor.getInstance().post(new PreloadTask(engine, preloadCallback));
                NsrPreloader.preload(engine.host, engine.viewManager, engine.bundle.getLogicFilePath());
            }
        }
    }

    /**
     * @param parent  Parent view tag
     * @param mTag    View Tag
     * @param mX      View position x
     * @param mY      View position y
     * @param mWidth  View Width
     * @param mHeight View Height
     */
    @Override
    public void updateViewLayout(int parent, int mTag, int mX, int mY, int mWidth, int mHeight) {
        if (PatchProxy.isSupport(NsrTemplateView.class) && PatchProxy.applyVoid(new Object[]{parent, mTag, mX, mY, mWidth, mHeight},
                this,
                NsrTemplateView.class,
                "21")) {
            return;
        }
        super.updateViewLayout(parent, mTag, mX, mY, mWidth, mHeight);
        // Expects createView to have recorded a node for this tag; the node's frame is copied from
        // the layout values.
        NsrNode node = eventLog.getNode(mTag);
        node.mX = mX;
        node.mY = mY;
        node.mWidth = mWidth;
        node.mHeight = mHeight;
    }

    /**
     * Per-frame driver that pushes data and starts rendering, posted on the DISPATCH_UI queue.
     */
    public class NsrFrameCallback extends FrameCallbackBase {

        public NsrFrameCallback(ReactContext context) {
            super(context);
        }

        @Override
        public void onFrame(long frameTimeNanos) {
            if (PatchProxy.applyVoidLong(NsrFrameCallback.class, "1", this, frameTimeNanos)) {
                return;
            }
            // Returning here skips the re-post below, which ends the frame loop once the manager
            // is released or destroyed, or once the node build or the render has failed.
            if (isReleased || hostDestroyed || buildState == NsrType.BUILD_NSR_NODE_FAILED || nsrState == NsrType.NSR_FAILED) {
                return;
            }

            if (isActive) {
                setDataToEngine();
            }

            // Rendering starts at most once, only before the view is active and only after both
            // ready flags are set.
            if (!nsrStarted && !isActive && hasFrameCallbackRun && hasTemplateReady) {
                nsrStarted = true;
                startNsrRender();
            }
            // Re-posting every frame keeps this callback running until a stop condition above
            // holds or onDestroy removes it.
            ReactChoreographer.getInstance().postFrameCallback(ReactChoreographer.CallbackType.DISPATCH_UI, this);
        }
    }

    private void startNsrRender() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "5")) {
            return;
        }
        if (hostDestroyed) {
            return;
        }
        KrnLog.log(logTag2, " startNsr");
        // The root shadow node must exist before the engine's view is attached under the root tag.
        prepareNsrStart();
        try {
            // Pending data is taken as the initial data. Asynchronous failures and exceptions
            // thrown while creating the view both go to onCreateViewError.
            nsrEngine.createView(componentName, takePendingData(), launchOptions)
                    .subscribe(view -> onCreateViewSuccess(view), throwable -> onCreateViewError(throwable));
        } catch (Exception e) {
            onCreateViewError(e);
        }
    }

    private void initFrameCallback() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "2")) {
            return;
        }
        frameCallback = new NsrFrameCallback(nsrEnv);
        // The choreographer is initialized before the first post.
        ReactChoreographer.initialize();
        ReactChoreographer.getInstance().postFrameCallback(ReactChoreographer.CallbackType.DISPATCH_UI, frameCallback);
    }

    private void initUI() {
        if (PatchProxy.applyVoid(this, NsrTemplateView.class, "3")) {
            return;
        }
        try {
            // NsrInitTask runs on the executor; a failure to schedule it is only logged.
            getExecutor().execute(new NsrInitTask(this));
        } catch (Exception e) {
            logMessage("runOnWorkerThread exception: " + e);
        }
    }

}
