/*
 * View manager registered as KrnUseOfficialModalHostView. It creates KrnReactModalHostSubView
 * instances and forwards the JavaScript prop useOfficialModal to each one. Each method first
 * offers the call to PatchProxy.
 */
package com.kwai.modal;

import com.facebook.react.uimanager.ViewGroupManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import views.KrnReactModalHostSubView;

import uimanager.layout.ThemedReactContext;

import com.facebook.react.uimanager.annotations.ReactProp;

import module.ReactModule;

import androidx.annotation.NonNull;

@ReactModule(name = "KrnUseOfficialModalHostView")
public class KrnReactModalHostSubViewManager extends ViewGroupManager<KrnReactModalHostSubView> {
    @Override
    @NonNull
    public String getName() {
        // Must match the ReactModule annotation and the name this manager is registered under in
        // KrnReactModalPackage; otherwise JavaScript cannot find the view.
        return "KrnUseOfficialModalHostView";
    }

    @Override
    @NonNull
    public KrnReactModalHostSubView createViewInstance(@NonNull ThemedReactContext themedReactContext) {
        // A non-sentinel PatchProxy result is returned instead of constructing a new sub view.
        Object applyOneRefs = PatchProxy.applyOneRefs(themedReactContext, this, KrnReactModalHostSubViewManager.class, "1");
        return applyOneRefs != PatchProxyResult.class ? (KrnReactModalHostSubView) applyOneRefs : new KrnReactModalHostSubView(themedReactContext);
    }

    @ReactProp(
            name = "useOfficialModal"
    )
    public void setUseOfficialModal(KrnReactModalHostSubView krnReactModalHostSubView, boolean useOfficialModal) {
        // applyVoidObjectBoolean returns true when it has handled the call, and then the prop is
        // not forwarded to the view.
        if (!PatchProxy.applyVoidObjectBoolean(KrnReactModalHostSubViewManager.class, "2", this, krnReactModalHostSubView, useOfficialModal)) {
            krnReactModalHostSubView.setUseOfficialModal(useOfficialModal);
        }
    }
}
