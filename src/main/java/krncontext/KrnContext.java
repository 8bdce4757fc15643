/*
 * Holds a running KRN page's React instance, container and page identity, and answers
 * PageContext's lookups from them. The bundle id, bundle meta and ReactInstanceManager are not
 * stored; they are read from the instance on each call.
 */
package krncontext;

import com.facebook.react.ReactInstanceManager;
import com.kuaishou.krn.instance.KrnReactInstance;

import krncontainer.KrnContainer;

/**
 * One running KRN page: its instance, bundle, container and identity.
 */
public class KrnContext implements PageContext {
    public final KrnReactInstance reactInstance;
    public final KrnContainer container;
    public final String pageIdentify;

    public KrnContext(KrnReactInstance reactInstance, KrnContainer container, String pageIdentify) {
        this.reactInstance = reactInstance;
        this.container = container;
        this.pageIdentify = pageIdentify;
    }

    public KrnReactInstance getReactInstance() {
        return reactInstance;
    }

    public ReactInstanceManager getReactInstanceManager() {
        // Unlike PageContext's null default, this calls into reactInstance, so it needs a non-null
        // instance.
        return reactInstance.getReactInstanceManager();
    }

    @Override
    public bundle.BundleInfo getBundleMeta() {
        // Replaces PageContext's null default with the instance's KOP bundle.
        return reactInstance.getKopBundle();
    }

    public String getBundleId() {
        return reactInstance.getBundleId();
    }

    public KrnContainer getContainer() {
        return container;
    }

    public String getPageIdentify() {
        return pageIdentify;
    }
}
