/*
 * Drives template-based view creation for one bundle and its host. The constructor links the host
 * back to the engine and schedules background cleanup. createView then builds a per-view context
 * holding a script engine and a TemplateViewManager, and loads the template as a Single. On the
 * main thread, createViewInner runs the script and builds the view tree. Each view's manager is
 * registered in the EngineConfig map under a generated id, and the host receives the template's
 * global config at most once per engine.
 */
package app.nsr.engine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import executor.BackgroundExecutor;
import app.nsr.NsrViewManager;
import app.nsr.TemplateViewManager;
import app.nsr.config.EngineConfig;
import app.nsr.context.NsrViewContext;
import logging.Logger2;
import app.nsr.event.Event2;
import app.nsr.event.ViewEvent;
import app.nsr.preload.NsrPreloader;
import app.nsr.runner.ScriptRunner;
import app.nsr.util.IdGenerator;

import app.script.ProfiledScriptEngine;

import app.template.timing.TemplateRenderStats;
import app.template.timing.ViewProfiler;

import app.nsr.view2.NsrCacheEntry;
import app.nsr.view2.NsrTemplateCache;
import app.nsr.view2.TemplateLoader;
import app.nsr.view2.ViewNode;

import util.FeatureUtil;

import com.kuaishou.llmerchant.R;
import com.kwai.nsr.view.NsrViewStep;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * NSR引擎，封装NSR的各个模块，对外提供使用入口
 */
public class NsrEngine {
    /**
     * 该引擎的宿主
     */
    public NsrHost host;

    /**
     * Passed to NsrTemplateCache, TemplateLoader, ViewProfiler and NsrPreloader, and printed in
     * every log line through toString.
     */
    public NsrBundle bundle;
    /**
     * NSR的配置
     */
    public EngineConfig viewManager;
    /**
     * 是否应用全局配置
     */

    public boolean globalConfigApplied = false;

    /**
     * 是否初始化完毕
     */
    public boolean initialized = false;

    /**
     * Set when the host tears the engine down, so that it is torn down once.
     */
    public boolean destroyed = false;

    /**
     * 分发事件
     *
     * @param event 事件
     */
    public void dispatchEvent(Event2 event) {
        if (PatchProxy.applyVoidOneRefs(event, this, NsrEngine.class, "22")) {
            return;
        }

        // Only view events get a manager lookup; other events go straight to the engine provider.
        if (event instanceof ViewEvent) {
            ViewEvent viewEvent = (ViewEvent) event;
            TemplateViewManager manager = this.viewManager.findViewManager(((ViewEvent) event).getViewId());
            // A view event whose id has no registered manager is dropped with a warning rather
            // than dispatched without props.
            if (manager == null) {
                Logger2.warn("dispatchEvent failed without NsrViewManager!");
                return;
            }

            // Copies the manager's props onto the event before it is dispatched.
            viewEvent.setProps(manager.getProps());
        }


        this.viewManager.getEngineProvider().dispatch(event);
    }

    public NsrEngine(@NonNull NsrHost host, @NonNull NsrBundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(host, bundle, this, NsrEngine.class, "1")) {
            return;
        }

        this.host = host;
        this.bundle = bundle;
        // A new EngineConfig is created for each engine, so different engines do not share its
        // manager map or data store.
        this.viewManager = new EngineConfig(host);
        // This back-link lets the host reach the engine that owns it.
        this.host.engine = this;

        CleanupTask task = CleanupTask.INSTANCE;
        // Cleanup runs on BackgroundExecutor, away from the caller's thread, for every new engine.
        BackgroundExecutor.getInstance().post(task);
    }

    /**
     * Receives the preload result map: "result" is true or false, and "viewProfiler" is added
     * whenever a template load ran.
     */
    public interface ResultCallback {

        void onResult(Object result);
    }


    @SuppressLint("CheckResult")
    public Single<View> createView(@NonNull String viewKey, Object data, Bundle bundle) {
        Object applyResult = PatchProxy.applyThreeRefs(viewKey, data, bundle, this, NsrEngine.class, "2");
        if (applyResult != PatchProxyResult.class) {
            return (Single) applyResult;
        }

        FeatureUtil.checkThread();
        StringBuilder messageBuilder = (new StringBuilder()).append("createView mNsrBundle: ");
        StringBuilder builder = messageBuilder.append(this.bundle);
        String keyLabel = " viewKey:";
        messageBuilder = builder.append(keyLabel);
        Object key = viewKey;
        Logger2.info(messageBuilder.append(key).toString());
        ViewProfiler viewProfiler = new ViewProfiler(this.bundle);
        viewProfiler.record(NsrViewStep.NSR_START);
        // May be null when the bundle has no cached entry; a ready entry lets the script engine
        // start before the load finishes.
        NsrCacheEntry cacheEntry = NsrTemplateCache.get(this.bundle);
        NsrViewContext viewContext = createViewSession(cacheEntry, viewProfiler, viewKey, data);
        TemplateLoader loader = TemplateLoader.instance;
        NsrBundle templateBundle = this.bundle;
        ProfiledScriptEngine scriptEngine = viewContext.getScriptEngine();
        ViewProfiler profiler = viewContext.getProfiler();

        Single<NsrCacheEntry> loadTemplate =
                loader.loadTemplate(templateBundle, scriptEngine, profiler);
        // The logic file path handed to the preloader may be null.
        NsrPreloader.preload(host, this.viewManager, this.bundle.getLogicFilePath());
        // The engine is started early only when the cached entry is ready; createViewInner starts
        // it again before the view tree is built.
        if (cacheEntry != null && cacheEntry.isReady()) {
            viewContext.getScriptEngine().start();
        }

        // Results move to the main thread before createViewInner builds the view. If
        // createViewInner returns null, RxJava's map signals a NullPointerException, which reaches
        // ViewCreateErrorConsumer just as a load failure does. Both consumers only log; the
        // subscriber still receives the view or the error.
        return loadTemplate.observeOn(AndroidSchedulers.mainThread())
                .map(new CreateViewMapper(this, viewKey, data,
                        bundle, viewContext)).doOnSuccess(
                        new ViewCreatedConsumer(this))
                .doOnError(new ViewCreateErrorConsumer(this));
    }

    /**
     * 创建视图上下文
     */
    @NonNull
    public final NsrViewContext createViewSession(NsrCacheEntry cacheEntry,
                                                  @NonNull ViewProfiler profiler,
                                                  @NonNull String viewKey,
                                                  Object data) {
        Object applyResult = PatchProxy.applyFourRefs(cacheEntry, profiler,
                viewKey, data, this, NsrEngine.class, "7");
        if (applyResult != PatchProxyResult.class) {
            return (NsrViewContext) applyResult;
        }
        // Each view gets its own script engine, created from the cache entry, which may be null.
        ProfiledScriptEngine scriptEngine =
                this.viewManager.getEngineFactory().createContext(cacheEntry, this.viewManager, profiler);

        NsrHost currentHost = this.host;
        EngineConfig config = this.viewManager;
        Objects.requireNonNull(currentHost);
        Object hostPatchResult = PatchProxy.applyFourRefs(config, scriptEngine, viewKey, data,
                currentHost, NsrHost.class, "2");
        TemplateViewManager templateViewManager;
        // A PatchProxy result on the host other than the marker supplies the manager instead of a
        // newly constructed one.
        if (hostPatchResult != PatchProxyResult.class) {
            templateViewManager = (TemplateViewManager) hostPatchResult;
        } else {
            templateViewManager = new TemplateViewManager(currentHost,
                    config, scriptEngine, viewKey, data);
        }

        NsrViewContext result = new NsrViewContext(templateViewManager, profiler, scriptEngine);
        // This back-link lets the manager reach its context; DataRefreshTask uses it through
        // getTemplateInfo to reach the profiler.
        templateViewManager.templateInfo = result;
        return result;
    }

    /**
     * Builds the view on the main thread once the template is loaded, in three steps: apply the
     * global config once, run the template script with the data and bundle, then build and
     * register the view tree. Returns null when the UI template has no node for viewKey.
     */
    public final View createViewInner(@NonNull String viewKey, Object data, Bundle bundle,
                                      @NonNull NsrCacheEntry cacheEntry,
                                      @NonNull NsrViewContext viewContext) throws Exception {
        if (PatchProxy.isSupport(NsrEngine.class)) {
            Object applyResult = PatchProxy.apply(new Object[]{viewKey, data, bundle, cacheEntry, viewContext},
                    this, NsrEngine.class, "8");
            if (applyResult != PatchProxyResult.class) {
                return (View) applyResult;
            }
        }

        /* Apply global config */
        if (!PatchProxy.applyVoidOneRefs(cacheEntry, this,
                NsrEngine.class, "9")) {
            // The flag is set even when the config is null or empty, so the host receives
            // applyGlobalConfig at most once per engine, and only for the first view created.
            if (!this.globalConfigApplied) {
                Map<String, Object> config = cacheEntry.getUiTemplate().getGlobalConfig();
                if (config != null && !config.isEmpty()) {
                    this.host.applyGlobalConfig(config);
                }
                this.globalConfigApplied = true;
            }
        }

        TemplateViewManager viewManager = viewContext.getViewManager();
        /* Run the template script */
        if (!PatchProxy.applyVoidThreeRefs(viewContext, data, bundle, this,
                NsrEngine.class, "10")) {
            ViewProfiler profiler = viewContext.getProfiler();
            profiler.record(NsrViewStep.SCRIPT_TEMPLATE_RUN_START);

            EngineConfig config = this.viewManager;
            // The data and bundle go into the engine-wide EngineConfig, which every view of this
            // engine shares, just before the script runs.
            config.getDataStore().setData(data);
            config.getBundleHolder().bundle = bundle;

            ScriptRunner runner = this.viewManager.getScriptRunner();
            TemplateViewManager contextManager = viewContext.getViewManager();
            Objects.requireNonNull(runner);
            if (!PatchProxy.applyVoidOneRefs(contextManager, runner, ScriptRunner.class, "1")) {
                Intrinsics.checkNotNullParameter(contextManager, "viewManager");
                // Points the shared script runner at this view's manager before the script starts.
                runner.viewManager = contextManager;
            }

            // getResult is called right after start, before any view is built.
            viewContext.getScriptEngine().start();
            viewContext.getScriptEngine().getResult();
            profiler = viewContext.getProfiler();
            profiler.record(NsrViewStep.SCRIPT_TEMPLATE_RUN_END);
        }
        Object applyResult = PatchProxy.
                applyFourRefs(viewKey, cacheEntry, viewContext, viewManager,
                        this, NsrEngine.class, "11");

        View targetView;
        if (applyResult != PatchProxyResult.class) {
            targetView = (View) applyResult;
        } else {
            viewContext.getProfiler().record(NsrViewStep.VIEW_CREATE_START);
            // The generated id keys this view's manager in config.viewManagers and tags the root
            // node.
            int tagViewId = IdGenerator.next();
            EngineConfig config = this.viewManager;
            if (!PatchProxy.applyVoidIntObject(EngineConfig.class, "1", config, tagViewId, viewManager)) {
                Intrinsics.checkNotNullParameter(viewManager, "nsrViewManager");
                config.viewManagers.put(tagViewId, viewManager);
            }
            ViewNode rootNode = cacheEntry.getUiTemplate().getJson(viewKey);
            Map<String, Object> viewConfig = cacheEntry.getUiTemplate().getConfig(viewKey);

            TemplateViewManager manager = viewManager;
            int viewId = tagViewId;
            Objects.requireNonNull(manager);
            Object createResult = PatchProxy.applyIntObjectObject(TemplateViewManager.class,
                    "2", manager, viewId, rootNode, viewConfig);
            if (createResult != PatchProxyResult.class) {
                targetView = (View) createResult;
            } else if (rootNode == null) {
                targetView = null;
            } else {
                // Tags the root node with the id; createViewTree builds the views beneath it, and
                // the root view is then looked up under the same id in viewsById.
                manager.obtainNodeState(rootNode).setTag(viewId, -1);
                manager.configMap = viewConfig;
                manager.rootNode2 = rootNode;
                manager.createViewTree(rootNode, viewId);
                if (!PatchProxy.applyVoidInt(NsrViewManager.class, "2",
                        manager, viewId)) {
                    manager.rootView = manager.viewsById.get(viewId);
                }

                targetView = manager.rootView;
            }

            // Only a built view gets the context tag and the onViewCreated event.
            if (targetView != null) {
            // Attaches the NsrViewContext to the view under R.id.nsr_view_context.
            targetView.setTag(R.id.nsr_view_context, viewContext);
            ViewEvent createdEvent = new ViewEvent("onViewCreated", targetView.getId(),
                    viewManager.getProps());
            this.viewManager.getEngineProvider().dispatch((Event2) createdEvent);
            viewContext.getProfiler().record(NsrViewStep.VIEW_CREATE_END);
            StringBuilder endBuilder = (new StringBuilder()).append("createViewInner end id:");
            int endId = targetView.getId();
            Logger2.info(endBuilder.append(endId).toString());
            }
            new TemplateRenderStats();
        }

        View resultView = targetView;
        viewContext.getProfiler().record(NsrViewStep.NSR_END);
        StringBuilder builder = (new StringBuilder()).append("evaluateScriptThenCreateView end id:");
        // Logs -1 when no view was created.
        String idText = resultView != null ? String.valueOf(resultView.getId()) : "-1";
        Logger2.info(builder.append(idText).toString());
        return resultView;
    }
}
