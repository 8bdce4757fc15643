/*
 * Listens to one KrnReactInstance's React lifecycle and brings it into service once its context is
 * initialized. At that point it marks the instance created and READY, queues log tasks on the JS
 * and native-modules queue threads, and passes the reportLoadMonitor flag to the catalyst
 * instance. KrnHub.createReactInstance registers it, and onCatalystInstanceDestroyed unregisters
 * it before handing the instance to CatalystCleanupTask. The remaining four callbacks are
 * forwarded to ReactListenerAdapter. Each hook with its own body first offers the call to
 * PatchProxy and skips that body when PatchProxy reports it handled the call.
 */
package app.krn.react;

import android.os.SystemClock;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnInstanceUtils;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kwai.robust.PatchProxy;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import engine.InstanceLogger;
import listener.ReactListenerAdapter;
import logging.KrnLogger;
import tracking.PerfOptStats;
import util.FeatureUtil;

public final class InstanceCreateCallback implements ReactInstanceManager.ReactInstanceEventListener {
    /**
     * Bundle this instance was created for; the one-time runtime timing below runs only for "core"
     * when the hub's framework is REACT.
     */
    public final String bundleId;
    public final KrnHub hub;
    public final KrnReactInstance instance;
    /**
     * Copied onto the CatalystInstance once the context is initialized, whether or not the queue
     * logging runs.
     */
    public final boolean reportLoadMonitor;

    public InstanceCreateCallback(String bundleId, KrnHub hub, KrnReactInstance instance, boolean reportLoadMonitor) {
        this.bundleId = bundleId;
        this.hub = hub;
        this.instance = instance;
        this.reportLoadMonitor = reportLoadMonitor;
    }

    @Override
    public void onReactContextInitialized(@Nullable ReactContext reactContext) {
        if (PatchProxy.applyVoidOneRefs(reactContext, this, InstanceCreateCallback.class, "1")) {
            return;
        }
        if (Objects.equals("core", this.bundleId) && this.hub.jsFramework == JsFramework.REACT) {
            // record the time the first core runtime needed, only once
            if (!PatchProxy.applyVoid(null, PerfOptStats.class, "4") && !PerfOptStats.preloadRuntimeFinished) {
                // The static flag is set before measuring, so a later core instance on any hub
                // skips this block.
                PerfOptStats.preloadRuntimeFinished = true;
                long startTime = KrnManager.getInstance().getCommonParams().getLaunchElapsedRealtime();
                // The duration is the current elapsedRealtime minus the launch time held by the
                // common params: a launch value of 1000 and a current value of 3500 record 2500.
                PerfOptStats.preloadRuntimeDuration = SystemClock.elapsedRealtime() - startTime;
                KrnLogger.log("[perfOpt]onKrnPreloadJsRuntimeFinish=" + PerfOptStats.preloadRuntimeDuration);
            }
        }
        // onCreated runs before the state becomes READY; the KrnInstanceUtils step then sets READY
        // and logs, unless PatchProxy takes that step over.
        this.instance.onCreated();
        KrnReactInstance krnReactInstance = this.instance;
        if (!PatchProxy.applyVoidOneRefs(krnReactInstance, null, KrnInstanceUtils.class, "2")) {
            krnReactInstance.setState(KrnReactInstanceState.READY);
            InstanceLogger.INSTANCE.log(krnReactInstance.getJsFramework(), "instance has created: " + krnReactInstance);
        }
        // A null context skips the queue logging and the load-monitor flag, but the instance has
        // already been marked created above.
        if (reactContext != null) {
            KrnHub krnHub = this.hub;
            ReactInstanceManager manager = this.instance.getReactInstanceManager();
            // Queue logging needs a catalyst instance. Each task is posted to its own queue, so it
            // runs on that queue's thread rather than the caller's.
            if (!PatchProxy.applyVoidTwoRefs(manager, reactContext, krnHub, KrnHub.class, "34") && reactContext.hasCatalystInstance()) {
                CatalystInstance catalystInstance = reactContext.getCatalystInstance();
                if (catalystInstance != null) {
                    ReactQueueConfiguration reactQueueConfiguration = catalystInstance.getReactQueueConfiguration();
                    if (reactQueueConfiguration != null) {
                        MessageQueueThread jsQueueThread = reactQueueConfiguration.getJSQueueThread();
                        if (jsQueueThread != null) {
                            jsQueueThread.runOnQueue(new JsQueueThreadLogTask(krnHub, manager, catalystInstance));
                        }
                        MessageQueueThread nativeModulesQueueThread = reactQueueConfiguration.getNativeModulesQueueThread();
                        if (nativeModulesQueueThread != null) {
                            nativeModulesQueueThread.runOnQueue(new NativeModulesQueueLogTask(krnHub, manager, catalystInstance));
                        }
                    }
                }
            }
            // The catalyst instance is read again outside the PatchProxy-gated block, so the
            // load-monitor flag is set even when that block is skipped.
            CatalystInstance catalystInstance = reactContext.getCatalystInstance();
            if (catalystInstance != null) {
                catalystInstance.setReportLoadMonitor(this.reportLoadMonitor);
            }
        }
    }

    @Override
    public void onCatalystInstanceDestroyed(@NotNull ReactContext reactContext, @Nullable CatalystInstance catalystInstance) {
        if (PatchProxy.applyVoidTwoRefs(reactContext, catalystInstance, this, InstanceCreateCallback.class, "2")) {
            return;
        }
        // Unregistering first stops this listener from receiving later events of the manager,
        // whether or not cleanup runs below.
        this.instance.getReactInstanceManager().removeReactInstanceEventListener(this);
        // With rendering disabled the instance is not handed to CatalystCleanupTask.
        if (KrnManager.getInstance().isRenderDisabled()) {
            return;
        }
        FeatureUtil.execute(new CatalystCleanupTask(this.instance));
    }

    @Override
    public void onReactContextCreated(ReactContext reactContext) {
        // These callbacks have no logic of their own here; each is forwarded with this listener as
        // the first argument.
        ReactListenerAdapter.onContextCreated(this, reactContext);
    }

    @Override
    public void onReactContextCreateFailed(ReactInstanceManager manager, Throwable error) {
        ReactListenerAdapter.onError(this, manager, error);
    }

    @Override
    public void onCatalystInstanceCreated(CatalystInstance catalystInstance) {
        ReactListenerAdapter.onCatalystInstance(this, catalystInstance);
    }

    @Override
    public void onReactContextDestroyed(ReactContext reactContext) {
        ReactListenerAdapter.onContextDestroyed(this, reactContext);
    }
}
