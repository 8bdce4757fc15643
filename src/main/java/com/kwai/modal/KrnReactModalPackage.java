/*
 * React package that registers one native module, KrnModalHostView, and two view managers,
 * RCTModalHostView and KrnUseOfficialModalHostView. getNativeModules and getReactModuleInfos must
 * agree on the module name so the bridge can pair the spec with its info. Each method tries
 * PatchProxy first and builds its own list or map only when the proxy returns the PatchProxyResult
 * sentinel.
 */
package com.kwai.modal;

import reactbase.BaseReactPackage;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import moduleinfo.ReactModuleInfoProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KrnReactModalPackage extends BaseReactPackage implements ReactModuleInfoProvider {
    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactApplicationContext) {
        Object applyOneRefs = PatchProxy.applyOneRefs(reactApplicationContext, this, KrnReactModalPackage.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        ArrayList arrayList = new ArrayList();
        // The module is created by a supplier, so KrnReactModalModule is built only when the
        // bridge first asks for it, not when the package is loaded.
        arrayList.add(ModuleSpec.nativeModuleSpec("KrnModalHostView", () -> new KrnReactModalModule(reactApplicationContext)));
        return arrayList;
    }

    @Override
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        Object apply = PatchProxy.apply(this, KrnReactModalPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        HashMap hashMap = new HashMap();
        // Keyed and named with the same string as the spec in getNativeModules; a mismatch would
        // leave the module without its info.
        hashMap.put("KrnModalHostView", new ReactModuleInfo("KrnModalHostView", false, false, false));
        return hashMap;
    }

    @Override
    public List<ModuleSpec> getViewManagers(ReactApplicationContext reactApplicationContext) {
        // Each method passes a different key ("1", "2", "3") to PatchProxy, so each can be
        // replaced on its own.
        Object applyOneRefs = PatchProxy.applyOneRefs(reactApplicationContext, this, KrnReactModalPackage.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        ArrayList arrayList = new ArrayList();
        // Registering under RCTModalHostView takes over the name React Native uses for its
        // built-in modal host view.
        arrayList.add(ModuleSpec.viewManagerSpec(KrnReactModalHostManager::new, "RCTModalHostView"));
        arrayList.add(ModuleSpec.viewManagerSpec(KrnReactModalHostSubViewManager::new, "KrnUseOfficialModalHostView"));
        return arrayList;
    }
}
