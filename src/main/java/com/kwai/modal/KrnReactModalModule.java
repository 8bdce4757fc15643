/*
 * Native module named KrnModalHostView that exposes a single constant, canIUse set to true, which
 * JavaScript can check to see that this modal support is present.
 */
package com.kwai.modal;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import module.ReactModule;

import androidx.annotation.NonNull;

@ReactModule(name = "KrnModalHostView")
public class KrnReactModalModule extends ReactContextBaseJavaModule {
    @Override
    @NonNull
    public String getName() {
        // Must equal the name KrnReactModalPackage uses in its module spec and module info map.
        return "KrnModalHostView";
    }

    @Override
    public Map<String, Object> getConstants() {
        // If PatchProxy returns anything other than the PatchProxyResult sentinel, that map
        // replaces the constants.
        Object apply = PatchProxy.apply(this, KrnReactModalModule.class, "1");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        HashMap hashMap = new HashMap();
        // A new map is built on each call, so callers can modify it without affecting later calls.
        hashMap.put("canIUse", Boolean.TRUE);
        return hashMap;
    }

    public KrnReactModalModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }
}
