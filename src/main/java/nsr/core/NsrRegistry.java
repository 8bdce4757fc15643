/*
 * Process-wide registry of prepared NSR managers, kept in two maps by kind (UI and template) and
 * keyed by bundle id plus component name. takeNsr hands a prepared manager out and removes it from
 * its map, so a later call for the same key gets null until an entry is stored again.
 * applyDefaultData prepares a template manager: it sizes the manager from a data provider, falling
 * back to the screen size. It then feeds the manager any default data the provider returns at once
 * or later through a callback. The single instance is created on first request under the class
 * lock.
 */
package nsr.core;

import com.facebook.react.views.nsr.uimanager.NsrType;
import com.facebook.react.views.nsr.uimanager.NsrTemplateView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import krnapi.NsrDataProvider;
import krnapi.PageLoadRecord;

import rn.bridge.ModuleProvider;

import app.nsr2.NsrManager;

public class NsrRegistry {
  public ModuleProvider listener;
  public HashMap<String, NsrDataProvider> dataProviders;

  /**
   * Either cache may be null; takeNsr then returns null for that kind.
   */
  public ConcurrentHashMap<String, NsrManager> templateCache;
  public ConcurrentHashMap<String, NsrManager> uiCache;
  public static NsrRegistry instance;
  public static int sequence = 0;

  public static synchronized NsrRegistry getInstance() {
    Object apply = PatchProxy.apply(null, NsrRegistry.class, "1");
    if (apply != PatchProxyResult.class) {
      return (NsrRegistry) apply;
    }

    if (instance == null) {
      instance = new NsrRegistry();
    }
    return instance;
  }

  public void setListener(ModuleProvider listener) {
    this.listener = listener;
  }

  public NsrManager takeNsr(String bundleId, String componentName, NsrType type) {
    Object apply = PatchProxy.applyThreeRefs(bundleId, componentName, type, this, NsrRegistry.class, "8");
    if (apply != PatchProxyResult.class) {
      return (NsrManager) apply;
    }

    String id = "";
    Object apply2 = PatchProxy.applyTwoRefs(bundleId, componentName, this, NsrRegistry.class, "9");
    if (apply2 != PatchProxyResult.class) {
      id = (String) apply2;
    } else {
      // Example: bundle "a" and component "Main" give the key "#aMain".
      id = "#" + bundleId + componentName;
    }

    NsrManager nsr;
    if (type == NsrType.NSR_TYPE_UI && uiCache != null) {
      nsr = uiCache.get(id);
      uiCache.remove(id);
    } else if (type == NsrType.NSR_TYPE_TEMPLATE && templateCache != null) {
      nsr = templateCache.get(id);
      templateCache.remove(id);
    } else {
      nsr = null;
    }

    return nsr;
  }

  public void applyDefaultData(NsrManager nsr, String bundleId, String componentName, int id, NsrDataProvider provider) {
    boolean support = PatchProxy.isSupport(NsrRegistry.class);
    if (support && PatchProxy.applyVoid(new Object[]{nsr, bundleId, componentName, Integer.valueOf(id), provider}, this, NsrRegistry.class, "6")) {
      return;
    }

    // Only template managers (NsrTemplateView) get a size and default data; any other manager is left untouched.
    if (!(nsr instanceof NsrTemplateView)) {
      return;
    }

    NsrDataProvider cachedProvider = provider;
    if (cachedProvider == null && this.dataProviders != null) {
      // Without the caller's provider, one is looked up by "bundleId_componentName"; without
      // either, a ScreenMeasureSpec caps the size at the screen.
      String key3 = bundleId + "_" + componentName;
      cachedProvider = this.dataProviders.get(key3);
    }
    if (cachedProvider == null) {
      cachedProvider = new ScreenMeasureSpec();
    }
    // Size is applied before any default data is fed.
    nsr.onSizeChanged(cachedProvider.getWidthMeasureSpec(), cachedProvider.getHeightMeasureSpec());

	// Default data can arrive twice: the map returned here and a later onDataLoaded call. Both go
	// to the key "default", and null or empty maps are skipped. Updates after loading are ignored.
	// ScreenMeasureSpec returns nothing and never calls back, so with it only the size takes
	// effect.
	Map<String, Object> data = cachedProvider.buildDefaultData(bundleId, componentName, id, new PageLoadRecord() {
	  @Override
	  public void onDataLoaded(Map<String, Object> record) {
		if (PatchProxy.applyVoidOneRefs(record, this, getClass(), "1")) {
		  return;
		}
		if (record != null && record.size() > 0) {
		  nsr.onNsrData("default", record);
		}
	  }

	  @Override
	  public void onDataUpdated(Map<String, Object> record) {

	  }
	});

    if (data != null && data.size() > 0) {
      nsr.onNsrData("default", data);
    }
  }
}
