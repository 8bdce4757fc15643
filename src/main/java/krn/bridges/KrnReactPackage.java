/*
 * Registers this package's native modules and view managers with React Native.
 * createKrnNativeModules pairs each JavaScript-visible name with a lambda, so a bridge is
 * constructed only when its provider is called. getReactModuleInfos describes the same thirteen
 * names, and createKrnViewManagers registers three view managers by component name. Each method
 * first asks PatchProxy and returns its result, cast without checking, when that result is
 * anything other than PatchProxyResult.class.
 */
package krn.bridges;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.kwai.framework.krn.bridges.appearance.KsAppearanceBridge;
import com.kwai.framework.krn.bridges.basic.KsRCTBridge;
import com.kwai.framework.krn.bridges.facemagic.FaceMagicPrepareBridge;
import com.kwai.framework.krn.bridges.gcanvas.GcanvasBridge;
import com.kwai.framework.krn.bridges.kid.KIDBridge;
import com.kwai.framework.krn.bridges.language.KsLanguageBridge;
import com.kwai.framework.krn.bridges.loading.KrnLoadingBridge;
import com.kwai.framework.krn.bridges.network.KrnNetErrorShowBridge;
import com.kwai.framework.krn.bridges.network.KrnNetworkBridge;
import com.kwai.framework.krn.bridges.resourceDownload.ResourceDownLoadBridge;
import com.kwai.framework.krn.bridges.share.KrnShareBridge;
import com.kwai.framework.krn.bridges.userinfo.KrnUserInfoBridge;
import com.kwai.framework.krn.bridges.viewmanager.KrnSwitchButtonManager;
import com.kwai.framework.krn.bridges.viewmanager.KwaiEmojiViewManager;
import com.kwai.kds.list.KdsListViewManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.reactcommunity.rnlocalize.KrnLocalizeModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import react.BaseReactPackage;

public class KrnReactPackage extends BaseReactPackage {

  @Override
  public List<ModuleSpec> createKrnNativeModules(ReactApplicationContext reactContext) {
    Object result = PatchProxy.applyOneRefs(reactContext, this, KrnReactPackage.class, "1");
    if (result != PatchProxyResult.class) {
      return (List<ModuleSpec>) result;
    }

    // This set of names matches getReactModuleInfos one for one, so a module added here must also
    // be added there under the identical string.
    List<ModuleSpec> moduleSpecs = new ArrayList<>();
    // Each lambda captures reactContext and builds a new bridge instance each time the provider is
    // called.
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KSURCTNetworkInterface", () -> new KrnNetworkBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("RNAndroidLoading", () -> new KrnLoadingBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KSRCTErrorShowingModule", () -> new KrnNetErrorShowBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KSRCTBridge", () -> new KsRCTBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KSRCTBridgeShare", () -> new KrnShareBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KSUserInfo", () -> new KrnUserInfoBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KIDBridge", () -> new KIDBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("RNLocalize", () -> new KrnLocalizeModule(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KSAppearance", () -> new KsAppearanceBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("KSLanguage", () -> new KsLanguageBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("AnimatedResource", () -> new ResourceDownLoadBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("ReadyElreRix", () -> new FaceMagicPrepareBridge(reactContext)));
    moduleSpecs.add(ModuleSpec.nativeModuleSpec("Gcanvas", () -> new GcanvasBridge(reactContext)));
    return moduleSpecs;
  }

  @Override
  public List<ModuleSpec> createKrnViewManagers(ReactApplicationContext reactContext) {
    Object result = PatchProxy.applyOneRefs(reactContext, this, KrnReactPackage.class, "2");
    if (result != PatchProxyResult.class) {
      return (List<ModuleSpec>) result;
    }

    // Constructor references defer creating each manager; the string is the component name used
    // from JavaScript.
    List<ModuleSpec> moduleSpecs = new ArrayList<>();
    moduleSpecs.add(ModuleSpec.viewManagerSpec(KrnSwitchButtonManager::new, "RCTSlipSwitchButton"));
    moduleSpecs.add(ModuleSpec.viewManagerSpec(KdsListViewManager::new, "KdsListView"));
    moduleSpecs.add(ModuleSpec.viewManagerSpec(KwaiEmojiViewManager::new, "KwaiEmojiView"));
    return moduleSpecs;
  }

  @Override
  public Map<String, ReactModuleInfo> getReactModuleInfos() {
    Object result = PatchProxy.apply(this, KrnReactPackage.class, "3");
    if (result != PatchProxyResult.class) {
      return (Map<String, ReactModuleInfo>) result;
    }

    // Each entry is keyed by the same name it carries and passes false for all three flags, giving
    // the same thirteen names as createKrnNativeModules.
    Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
    moduleInfos.put("KSURCTNetworkInterface", new ReactModuleInfo("KSURCTNetworkInterface", false, false, false));
    moduleInfos.put("RNAndroidLoading", new ReactModuleInfo("RNAndroidLoading", false, false, false));
    moduleInfos.put("KSRCTErrorShowingModule", new ReactModuleInfo("KSRCTErrorShowingModule", false, false, false));
    moduleInfos.put("KSRCTBridge", new ReactModuleInfo("KSRCTBridge", false, false, false));
    moduleInfos.put("KSRCTBridgeShare", new ReactModuleInfo("KSRCTBridgeShare", false, false, false));
    moduleInfos.put("KSUserInfo", new ReactModuleInfo("KSUserInfo", false, false, false));
    moduleInfos.put("KIDBridge", new ReactModuleInfo("KIDBridge", false, false, false));
    moduleInfos.put("RNLocalize", new ReactModuleInfo("RNLocalize", false, false, false));
    moduleInfos.put("KSAppearance", new ReactModuleInfo("KSAppearance", false, false, false));
    moduleInfos.put("KSLanguage", new ReactModuleInfo("KSLanguage", false, false, false));
    moduleInfos.put("AnimatedResource", new ReactModuleInfo("AnimatedResource", false, false, false));
    moduleInfos.put("ReadyElreRix", new ReactModuleInfo("ReadyElreRix", false, false, false));
    moduleInfos.put("Gcanvas", new ReactModuleInfo("Gcanvas", false, false, false));
    return moduleInfos;
  }
}
