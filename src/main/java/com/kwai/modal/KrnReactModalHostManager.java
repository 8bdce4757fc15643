/*
 * React Native view manager registered as RCTModalHostView. It keeps the stock
 * ReactModalHostManager behaviour but makes each new view a KrnReactModalHostView.
 */
package com.kwai.modal;

import com.facebook.react.views.modal.ReactModalHostManager;
import com.facebook.react.views.modal.ReactModalHostView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import views.KrnReactModalHostView;

import uimanager.layout.ThemedReactContext;

import module.ReactModule;

@ReactModule(name = "RCTModalHostView")
public class KrnReactModalHostManager extends ReactModalHostManager {
    @Override
    public ReactModalHostView createViewInstance(ThemedReactContext themedReactContext) {
        // Any result from PatchProxy other than the PatchProxyResult class sentinel replaces the
        // default view; only the sentinel lets the stock path run.
        Object applyOneRefs = PatchProxy.applyOneRefs(themedReactContext, this, KrnReactModalHostManager.class, "1");
        return applyOneRefs != PatchProxyResult.class ? (ReactModalHostView) applyOneRefs : new KrnReactModalHostView(themedReactContext);
    }
}
