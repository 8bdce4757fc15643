/*
 * Initialization task for the KRN runtime that depends on CoreInitModule and runs at stage 20 with
 * priority 100. execute() sets the bridge's context and Gson and registers a URL interceptor on
 * the web view activity. It preloads bundles for the "execute" scene when the switch-config
 * preload list has that key, and outside plugin mode it calls onHidden on a factory-supplied
 * VisibilityListener in non-main processes. onLaunchFinish() either preloads KRN features (plugin
 * mode, at once or queued in PageMetrics) or drives that VisibilityListener and may post a toast
 * on the UI thread. Each method first offers the call to PatchProxy and skips its body when
 * PatchProxy handles it.
 */
package com.kwai.kds.krn.api.init;

import app.krn.ui.RedirectHandler;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import android.annotation.SuppressLint;

import callbacks.VisibilityListener;

import collections.CollectionUtils;

import com.kuaishou.krn.utils.KrnToastUtils;
import com.kwai.framework.init.CoreInitModule;
import com.kwai.framework.init.PageMetrics;
import com.kwai.framework.init.BaseInitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import env.AppEnvironment;

import app.factory.FactoryHolder;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import krnbridge.BridgeConfig;
import app.rn.bridge.Constants;

import launch.LaunchFinishEvent;

import loader.KrnPageLoadTimeReport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import preload.LogHolder;
import preload.PreloadListTypeToken;
import preload.PreloadManager;

import app.gson.GsonRegistry;

import com.kwai.framework.init.InitTask;

import utils.UiThreadUtils;

public final class KrnInitModule extends BaseInitModule {
    @Override
    @NotNull
    public List<Class<? extends InitTask>> getDependencies() {
        // PatchProxy.apply returns PatchProxyResult.class when it supplies no result; only then is
        // the default list holding just CoreInitModule used.
        Object apply = PatchProxy.apply(this, KrnInitModule.class, "4");
        return (List) (apply != PatchProxyResult.class ? apply : CollectionUtils.listOf(new Class[]{CoreInitModule.class}));
    }

    public final void preloadKrnFeatures() {
        if (PatchProxy.applyVoid(this, KrnInitModule.class, "3")) {
            return;
        }
        // Both consumers are shared singletons that only log the outcome; the returned
        // subscription is not kept.
        KrnPageLoadTimeReport.Companion.preloadFeature().subscribe(PreloadSuccessListener.INSTANCE, PreloadFailureListener.INSTANCE);
    }

    @Override
    @SuppressLint({"CheckResult", "RxJavaEmptyErrorConsumer"})
    public void execute() {
        boolean isLlPreloadBundle;
        if (PatchProxy.applyVoid(this, KrnInitModule.class, "1")) {
            return;
        }
        LogHolder.logger.info(Constants.TAG, "KrnInitModule execute");
        // Context and Gson are set on the bridge first, ahead of the interceptor registration and
        // the bundle preload further down.
        BridgeConfig.setContext(AppEnvironment.getAppContext());
        BridgeConfig.setGson(GsonRegistry.kwaiGson);
        // Web pages whose URL redirects to a KRN page open that page instead.
        KwaiYodaWebViewActivity.addUrlInterceptor(new RedirectHandler());
        PreloadManager holder = PreloadManager.INSTANCE;
        Objects.requireNonNull(holder);
        // Whether the configured preload list has bundles for the "execute" scene
        Object applyOneRefs = PatchProxy.applyOneRefs("execute", holder, PreloadManager.class, "44");
        if (applyOneRefs != PatchProxyResult.class) {
            isLlPreloadBundle = (Boolean) applyOneRefs;
        } else {
            Intrinsics.checkNotNullParameter("execute", "sceneType");
            // Starts as false, so a parse failure caught below leaves preloading off.
            isLlPreloadBundle = false;
            try {
                // The config value is a map keyed by scene type; the empty-map fallback makes
                // containsKey return false.
                Map preloadList = SwitchConfigManager.getInstance().getValue("KdsPreloadPreloadBundlePreLoadList", new PreloadListTypeToken().getType(), java.util.Collections.emptyMap());
                Intrinsics.checkNotNull(preloadList);
                isLlPreloadBundle = preloadList.containsKey("execute");
            } catch (Exception e) {
                LogHolder.logger.logException("Preload\u89e3\u6790\u9884\u52a0\u8f7d\u4e1a\u52a1Bundle\u5217\u8868\u9519\u8bef", e);
            }
        }
        if (isLlPreloadBundle) {
            PreloadManager.INSTANCE.preloadBundles("execute", true);
        }
        // In plugin mode the visibility call is skipped here; onLaunchFinish covers plugin mode by
        // preloading features instead.
        if (KrnPageLoadTimeReport.Companion.isPluginMode()) {
            return;
        }
        // Only non-main processes get onHidden here; the main process gets its onHidden later, in
        // onLaunchFinish.
        if (!SystemUtil.isInMainProcess(AppEnvironment.application)) {
            ((VisibilityListener) FactoryHolder.get(1307429032)).onHidden();
        }
    }

    @Override
    public void onLaunchFinish(@Nullable LaunchFinishEvent event) {
        if (PatchProxy.applyVoidOneRefs(event, this, KrnInitModule.class, "2")) {
            return;
        }
        LogHolder.logger.info(Constants.TAG, "KrnInitModule onLaunchFinish");
        if (KrnPageLoadTimeReport.Companion.isPluginMode()) {
            // With the cold-launch switch on (default false) features load right away; otherwise
            // the load is queued as a PageMetrics task tagged KrnPlugin.
            if (SwitchConfigManager.getInstance().getBooleanValue("krnColdLaunchOptimize", false)) {
                preloadKrnFeatures();
            } else {
                Runnable preloadTask = new Runnable() {
                    @Override
                    public final void run() {
                        if (PatchProxy.applyVoid(this, getClass(), "1")) {
                            return;
                        }
                        KrnInitModule.this.preloadKrnFeatures();
                    }
                };
                List<Runnable> list = PageMetrics.pendingTasks;
                // PageMetrics.addTask runs only when PatchProxy does not take over the call.
                if (!PatchProxy.applyVoidObjectObjectBoolean(PageMetrics.class, "3", null, preloadTask, "KrnPlugin", true)) {
                    PageMetrics.addTask(preloadTask, "KrnPlugin", true, true);
                }
            }
        } else {
            // The main process gets onHidden then onShown in sequence; other processes get only
            // onShown here, having had onHidden during execute in this same non-plugin case.
            if (SystemUtil.isInMainProcess(AppEnvironment.application)) {
                ((VisibilityListener) FactoryHolder.get(1307429032)).onHidden();
            }
            ((VisibilityListener) FactoryHolder.get(1307429032)).onShown();
            // KrnToastUtils.shouldShow decides; the show itself is posted to the UI thread through
            // ShowToastRunnable.
            if (KrnToastUtils.shouldShow()) {
                UiThreadUtils.runOnUiThread(ShowToastRunnable.INSTANCE);
            }
        }
    }

    @Override
    public int getStage() {
        return 20;
    }

    @Override
    public int priority() {
        return 100;
    }
}
