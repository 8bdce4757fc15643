/*
 * Runs once a lite-mode core instance's context is initialized. KrnHub.createCoreInstance
 * registers it when v8LiteMode is true. When the setting allows, it first schedules CleanupTrigger
 * if the hub has fewer V8 core instances than its limit. It then either runs HostRestartTask on
 * Async or calls the hub's removeV8LiteInstances directly. The other callbacks forward to
 * ReactListenerAdapter.
 */
package app.krn.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.async.Async;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;

import kds.config2.KdsConfig;
import listener.ReactListenerAdapter;
import logging.KrnLogger;
import util.FeatureUtil;

/**
 * Attached to core instances created in V8 lite mode. Its onReactContextInitialized method is what removes lite instances.
 */
public final class PreloadCallback implements ReactInstanceManager.ReactInstanceEventListener {
    /**
     * The instance whose manager this listener is registered on, and from which it unregisters
     * itself.
     */
    public final KrnReactInstance instance;
    public final KrnHub hub;

    public PreloadCallback(KrnReactInstance instance, KrnHub hub) {
        this.instance = instance;
        this.hub = hub;
    }

    @Override
    public void onReactContextInitialized(@Nullable ReactContext reactContext) {
        if (PatchProxy.applyVoidOneRefs(reactContext, this, PreloadCallback.class, "1")) {
            return;
        }
        // Unregistering first means later context initializations of the same manager do not
        // repeat this work.
        this.instance.getReactInstanceManager().removeReactInstanceEventListener(this);
        Object asyncPreload = PatchProxy.apply(null, KdsConfig.class, "54");
        if ((Boolean) (asyncPreload == PatchProxyResult.class ? KdsConfig.asyncPreloadAfterV8LiteRemoval.getValue() : asyncPreload)) {
            int v8Count;
            // Locks the hub, the same monitor KrnHub's synchronized methods use, so the count is
            // taken while none of them is adding or removing instances.
            synchronized (this.hub) {
                Object result = PatchProxy.apply(this.hub, KrnHub.class, "13");
                if (result != PatchProxyResult.class) {
                    v8Count = ((Number) result).intValue();
                } else {
                    // count the core instances running on the V8 executor
                    CopyOnWriteArrayList<KrnReactInstance> items = this.hub.instances;
                    v8Count = 0;
                    if (!items.isEmpty()) {
                        Iterator<KrnReactInstance> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            KrnReactInstance item = iterator.next();
                            boolean isV8;
                            if (Objects.equals(item.getInstanceId(), "core")) {
                                CatalystInstance catalystInstance = item.getCatalystInstance();
                                JavaScriptExecutor jsExecutor;
                                JavaScriptExecutor.Type type;
                                if (catalystInstance != null && (jsExecutor = catalystInstance.getJsExecutor()) != null) {
                                    type = jsExecutor.getType();
                                } else {
                                    type = null;
                                }
                                // Only Type.V8 counts here, while removeV8LiteInstances also
                                // treats NEW_V8 as JIT.
                                isV8 = type == JavaScriptExecutor.Type.V8;
                            } else {
                                isV8 = false;
                            }
                            if (isV8) {
                                v8Count++;
                            }
                        }
                    }
                }
            }
            // With maxCoreInstanceCount 2 and one V8 core instance, CleanupTrigger.instance is
            // scheduled; with two, it is not.
            if (v8Count < this.hub.maxCoreInstanceCount) {
                KrnLogger.log("[perfOpt] tryAyncPreload-Async.execute by removeV8LiteInstance");
                FeatureUtil.execute(CleanupTrigger.instance);
            }
        }
        Object removeAsync = PatchProxy.apply(null, KdsConfig.class, "22");
        // KdsConfig.removeV8LiteAsync chooses between HostRestartTask on Async and a direct call
        // on the current thread.
        if ((Boolean) (removeAsync == PatchProxyResult.class ? KdsConfig.removeV8LiteAsync.getValue() : removeAsync)) {
            Async.execute(new HostRestartTask(this.hub));
        } else {
            // removeV8LiteInstances removes nothing unless a READY JIT core instance exists, so a
            // lite instance that initializes first is kept by this call.
            this.hub.removeV8LiteInstances();
        }
    }

    @Override
    public void onCatalystInstanceDestroyed(ReactContext reactContext, CatalystInstance catalystInstance) {
        ReactListenerAdapter.onCatalystInstanceDestroyed(this, reactContext, catalystInstance);
    }

    @Override
    public void onReactContextCreated(ReactContext reactContext) {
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
