/*
 * Registers the live player with React Native under the single name KsLivePlayer: one module-info
 * entry, one native module backed by KSRNLivePlayerModule, and one view manager backed by
 * KSRNLiveViewManager built with this package's LivePlayerHost. Modules and view managers are
 * wrapped in Providers, so their instances are created when a Provider's get is called, not when
 * the lists are built. Each method returns the PatchProxy result instead whenever it differs from
 * the PatchProxyResult.class sentinel.
 */
package app.liveplayer;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.kwai.kds.ksliveplayer.KSRNLiveViewManager;
import com.kwai.kds.ksliveplayer.KSRNLivePlayerModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

import reactbase.BaseReactPackage;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class LivePlayerReactPackage extends BaseReactPackage {
    public final LivePlayerHost host;

    public LivePlayerReactPackage(@NotNull LivePlayerHost livePlayerHost) {
        Intrinsics.checkParameterIsNotNull(livePlayerHost, "livePlayerHost");
        this.host = livePlayerHost;
    }


    @Override
    @NotNull
    public Map<String, ReactModuleInfo> getReactModuleInfos() {
        Object apply = PatchProxy.apply(this, LivePlayerReactPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        Map<String, ReactModuleInfo> hashMap = new HashMap();
        // The map key and the module name are the same string, and it matches the name given to
        // both specs below.
        hashMap.put("KsLivePlayer", new ReactModuleInfo("KsLivePlayer", false, false, false));
        return hashMap;
    }

    @Override
    @NotNull
    public List<ModuleSpec> getNativeModules(@NotNull ReactApplicationContext reactApplicationContext) {
        Object applyOneRefs = PatchProxy.applyOneRefs(reactApplicationContext, this, LivePlayerReactPackage.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        Intrinsics.checkParameterIsNotNull(reactApplicationContext, "reactContext");
        List<ModuleSpec> arrayList = new ArrayList();
        // The anonymous Provider captures reactApplicationContext, so each call to get builds a
        // new module bound to the context passed into this method.
        ModuleSpec nativeModuleSpec = ModuleSpec.nativeModuleSpec("KsLivePlayer", new Provider<KSRNLivePlayerModule>() {
            public KSRNLivePlayerModule get() {
                Object apply = PatchProxy.apply(this, getClass(), "1");
                return apply != PatchProxyResult.class ? (KSRNLivePlayerModule) apply : new KSRNLivePlayerModule(reactApplicationContext);
            }
        });
        // Throws with this label if nativeModuleSpec returned null, so a null spec never reaches
        // the list.
        Intrinsics.checkExpressionValueIsNotNull(nativeModuleSpec, "ModuleSpec.nativeModuleS\u2026SRNLivePlayerModule(it) }");
        arrayList.add(nativeModuleSpec);
        return arrayList;
    }

    @Override
    @NotNull
    public List<ModuleSpec> getViewManagers(@NotNull ReactApplicationContext reactApplicationContext) {
        Object applyOneRefs = PatchProxy.applyOneRefs(reactApplicationContext, this, LivePlayerReactPackage.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (List) applyOneRefs;
        }
        Intrinsics.checkParameterIsNotNull(reactApplicationContext, "reactContext");
        // The one-element array is turned into a mutable list to fit the List return type. The
        // Provider reads host through the outer instance at get time.
        ModuleSpec[] moduleSpecArr = new ModuleSpec[1];
        ModuleSpec viewManagerSpec = ModuleSpec.viewManagerSpec(new Provider<KSRNLiveViewManager>() {
            public KSRNLiveViewManager get() {
                Object apply = PatchProxy.apply(this, getClass(), "1");
                return apply != PatchProxyResult.class ? (KSRNLiveViewManager) apply : new KSRNLiveViewManager(LivePlayerReactPackage.this.host);
            }
        }, "KsLivePlayer");
        Intrinsics.checkExpressionValueIsNotNull(viewManagerSpec, "ModuleSpec.viewManagerSp\u2026PlayerConsts.MODULE_NAME)");
        moduleSpecArr[0] = viewManagerSpec;
        return CollectionsKt.mutableListOf(moduleSpecArr);
    }
}
