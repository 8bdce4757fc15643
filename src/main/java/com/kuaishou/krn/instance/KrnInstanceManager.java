package com.kuaishou.krn.instance;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.kuaishou.krn.KrnManager;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import env.AppEnvironment;

/**
 * The JS instances that KRN keeps, by framework: business bundles preloaded here, and the runtimes
 * of the app's React instance pool (krn.pool.ReactInstancePool), which this manager hands on to.
 */
public class KrnInstanceManager {
    private final List<KrnReactInstance> instances = new CopyOnWriteArrayList<>();

    /** Has the instance pool start the framework's empty runtimes, to be taken by the next pages. */
    public void preloadRuntime(long startTime, JsFramework framework) {
        app.rn.bridge.BundleManager.instanceHolder.getInstancePool().preload(startTime, framework);
    }

    /** A started JS runtime: its React context with an active bridge. */
    public static ReactInstanceManager startRuntime() {
        ReactContext context = new ReactApplicationContext(AppEnvironment.appContext);
        context.initializeWithInstance(new CatalystInstanceImpl(context));
        ReactInstanceManager manager = new ReactInstanceManager(context);
        krninit.KrnInitParams initParams = KrnManager.getInstance().initParams;
        if (initParams != null) {
            manager.setDynamicRegisterHandler(initParams.getDynamicRegisterHandler());
        }
        return manager;
    }

    public void addInstance(KrnReactInstance instance) {
        instances.add(instance);
    }

    public List<KrnReactInstance> getInstances(JsFramework framework) {
        List<KrnReactInstance> result = new ArrayList<>();
        for (KrnReactInstance instance : instances) {
            if (instance.jsFramework == framework) {
                result.add(instance);
            }
        }
        result.addAll(app.rn.bridge.BundleManager.instanceHolder.getInstancePool().getInstances(framework));
        return result;
    }

    public void removeInstance(KrnReactInstance instance) {
        if (!instances.remove(instance)) {
            app.rn.bridge.BundleManager.instanceHolder.getInstancePool().destroyInstance(instance);
        }
    }
}
