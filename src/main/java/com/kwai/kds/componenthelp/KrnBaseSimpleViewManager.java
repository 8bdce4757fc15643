package com.kwai.kds.componenthelp;

import android.view.View;

import app.rn.bridge.BundleManager;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.kuaishou.krn.instance.JsFramework;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.kds.player.ReportBean;

import uimanager.layout.ThemedReactContext;

/**
 * The base of the KRN components' view managers: a simple view manager that can tell which KRN
 * bundle the page of a view runs.
 */
public abstract class KrnBaseSimpleViewManager<T extends View> extends SimpleViewManager<T> {

    /**
     * The bundle of the KRN instance whose bridge the view's context uses: its id, component and
     * version code. Empty when no KRN instance runs that bridge.
     */
    public ReportBean.DetailBean.BundleInfo getCurrentBundleInfo(ThemedReactContext context) {
        ReportBean.DetailBean.BundleInfo info = new ReportBean.DetailBean.BundleInfo();
        CatalystInstance catalystInstance = context.getCatalystInstance();
        if (catalystInstance == null) {
            return info;
        }
        for (JsFramework framework : JsFramework.values()) {
            for (KrnReactInstance instance : BundleManager.getInstance().getInstances(framework)) {
                ReactContext reactContext = instance.getReactInstanceManager() == null
                        ? null : instance.getReactInstanceManager().getCurrentReactContext();
                if (instance.getCatalystInstance() == catalystInstance
                        || (reactContext != null && reactContext.getCatalystInstance() == catalystInstance)) {
                    info.bundleId = instance.getBundleId();
                    KrnReactInstance.BundleInfo loaded = instance.getBundleInfo();
                    if (loaded != null) {
                        info.moduleName = loaded.componentName;
                        info.bundleVersionCode = loaded.versionCode;
                    }
                    return info;
                }
            }
        }
        return info;
    }

    /** The same bundle as its page's business info: id, and module (the component) name. */
    public bundle.BusinessBundleInfo getCurrentBusinessBundleInfo(ThemedReactContext context) {
        ReportBean.DetailBean.BundleInfo current = getCurrentBundleInfo(context);
        bundle.BusinessBundleInfo info = new bundle.BusinessBundleInfo();
        info.bundleId = current.bundleId;
        info.moduleName = current.moduleName;
        info.componentName = current.moduleName;
        return info;
    }
}
