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
 * The JS instances that KRN keeps: preloaded runtimes and those of open pages, by framework.
 */
public class KrnInstanceManager {
    private final List<KrnReactInstance> instances = new CopyOnWriteArrayList<>();

    /** Starts an empty runtime of the framework, to be taken by the next page. */
    public void preloadRuntime(long startTime, JsFramework framework) {
        addInstance(new KrnReactInstance(null, framework, true, startRuntime()));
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
        return result;
    }

    public void removeInstance(KrnReactInstance instance) {
        instances.remove(instance);
    }
}
