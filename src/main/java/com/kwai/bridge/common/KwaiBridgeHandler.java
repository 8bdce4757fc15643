/*
 * Answers calls from web pages that reach the host app through the ToolBridge interface. It covers
 * API discovery, host lookup, per-page local storage, launching apps and settings, region names,
 * startup and switch config, A/B values, client-log context, signing, code scanning, analytics
 * dimensions and page-stack navigation. Nearly every method first lets PatchProxy take the call: a
 * true from an applyVoid call skips the body, and a non-sentinel apply result is returned as is.
 * Otherwise the method does its work and replies through BridgeCallback.onSuccess or onError with
 * a numeric code. filteredParamKeys is shared by the two common-param methods, and navigateBack
 * only finds a page that markTopPageAsTarget has marked earlier.
 */
package com.kwai.bridge.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.bridge.BridgeManager;
import com.kwai.framework.abtest.AbTestManager;
import com.kwai.logger.KwaiLog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.middleware.security.MXSec;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.LogClient;
import util.ActivityUtils;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.kwai.yoda.model.LaunchModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.feed.log.AnalyticsReporter;
import app.feed.log.ElementLog;

import bridgecore.BridgeCallback;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import toolcallbacks.NavigateBackCallback;
import toolcallbacks.ScanPageCallback;

import org.jetbrains.annotations.NotNull;

import toolhelper.BridgeCache;
import toolhelper.BridgeHelper;
import toolhelper.BridgeHelperImpl;

import jsbridge.ToolBridge;
import jsbridge.ToolNamespace;

import bridgebeans.AbTestResult;
import bridgebeans.NavigateBackParams;
import bridgebeans.ClientLogInfo;
import bridgebeans.CommonParams;
import bridgebeans.CityInfo;
import bridgebeans.ScanCodeParams;
import bridgebeans.ScanCodeResult;
import bridgebeans.RubasPublishParams;
import bridgebeans.ParamValue;
import bridgebeans.ShortcutParams;
import bridgebeans.SecAtlasSignParams;
import bridgebeans.RubasDimensionParams;
import bridgebeans.StartUpParams;
import toolmodel.SwitchResult;
import bridgebeans.SecAtlasSignResult;
import bridgebeans.ChildLockState;

import result.EmptyResult;

import pagestack.BackFailNotifier;
import pagestack.BackSuccessNotifier;
import pagestack.PageDurationCalculator;
import pagestack.PageLoadRecord;
import pagestack.PageRecord;
import pagestack.PageStackManager;

import pagelog.LogTags;
import pagelog.PageLogger;

import pagereport.PageReporter;

import listutil.ListUtils;

import util.StringUtils;
import utility.FeatureUtil;
import utility.CollectionUtils;

import params.ScanParam;
import qrcodeapi.QRCodePlugin;

import env.AppEnvironment;
import stargate.StargateGuard;
import urlparams.UrlParamStore;
import service.ServiceLocator;
import util.WebUrlUtils;
import urlnormalizer.UrlNormalizer;
import hosts.HostRegistry;
import hostconfig.HostInfo;
import exptag.ExpTagList;
import bridgecontext.BridgeContext;
import webbridge.WebViewBridgeContext;
import app.factory.FactoryHolder;
import app.feed.ui2.FeedHostCallbacks;
import app.security.SecurityCheckManager;
import prefs.PrefsProvider;
import prefs.EditorCommitter;
import app.zip.IoUtils;
import com.google.gson.reflect.TypeToken;
import startupcache.StartupCacheManager;
import azeroth.Azeroth;
import config.ConfigReader;
import apiblock.ApiBlockList;
import urlpackage.UrlPackageBuilder;
import analyticssink.AnalyticsSink;
import androidx.annotation.NonNull;
import com.kuaishou.llmerchant.R;

/**
 * Success payloads carry 1 in their result field, while onError codes seen here are 100 for bad
 * parameters or blocked storage keys, 125002 for unready or failing services, 125003 for launch
 * failures, 125007 for invalid input and 412 for missing url packages.
 */
public class KwaiBridgeHandler implements ToolBridge {

  /**
   * Keys never handed to pages: getParamWithKey answers 125007 for them and getAllCommonParams
   * removes them from its map; Arrays.asList gives a fixed-size list, so entries can be replaced
   * but not added or removed.
   */
  public static List<String> filteredParamKeys =
      Arrays.asList("client_key", "kuaishou.h5_st", AppEnvironment.WEB_TOKEN_KEY, "token");

  /**
   * Set only by the constructor; if PatchProxy takes the constructor, this and bridgeCache stay
   * null.
   */
  public BridgeHelper bridgeHelper;

  public BridgeCache bridgeCache;

  public KwaiBridgeHandler() {
    // A true return means PatchProxy handled construction, so neither field is created.
    if (PatchProxy.applyVoid(this, KwaiBridgeHandler.class, "1")) {
      return;
    }
    this.bridgeHelper = new BridgeHelperImpl();
    bridgeCache = new BridgeCache();
  }

  @Override
  public String getNamespace() {
    return ToolNamespace.name(this);
  }

  @Override
  public void canIUse(
      BridgeContext bridgePageContext,
      String namespace,
      String name,
      final BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidFourRefs(bridgePageContext, namespace, name, bridgeCallback, this,
        KwaiBridgeHandler.class, "18")) {
      return;
    }
    Map<String, Object> resultMap = new HashMap<>();
    final int code;
    // PatchProxy may answer for ApiBlockList; any value other than the PatchProxyResult.class
    // sentinel is a Boolean that decides the code directly and skips the registry lookup.
    Object patchResult = PatchProxy.applyThreeRefs(bridgePageContext, namespace, name, null, ApiBlockList.class, "1");
    if (patchResult != PatchProxyResult.class) {
      code = ((Boolean) patchResult).booleanValue() ? 1 : 0;
    } else if (!TextUtils.isEmpty(namespace) && !TextUtils.isEmpty(name)) {
      // Supported methods are resolved per page context, so the same name can be usable on one
      // page and not on another.
      List<String> nameList = BridgeManager.instance.getSupportedMethods(bridgePageContext).get(namespace);
      // Example: namespace "tool" registered with name "scan" and not blocked gives result 1 and
      // canUse true; an empty name, an unknown namespace or a blocked pair all give 0 and false.
      if (nameList != null && !nameList.isEmpty() && nameList.contains(name)) {
        // registered APIs are usable unless blocked
        code = !ApiBlockList.isBlocked(namespace, name) ? 1 : 0;
      } else {
        code = 0;
      }
    } else {
      code = 0;
    }
    // Both the numeric and the boolean form are sent so callers may read either.
    resultMap.put("result", code);
    resultMap.put("canUse", code == 1);
    bridgeCallback.onSuccess(resultMap);
  }

  @Override
  public void getApiList(BridgeContext bridgrPageContext, final BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidTwoRefs(bridgrPageContext, bridgeCallback, this, KwaiBridgeHandler.class, "19")) {
      return;
    }
    // get api list for all
    Map<String, List<String>> map = BridgeManager.instance.getSupportedMethods(bridgrPageContext);
    Map<String, Object> responseMap = new HashMap<>();
    // The result is 1 even when the list ends up empty.
    responseMap.put("result", 1);

    List<Map<String, Object>> apiList = new ArrayList<>();
    Iterator<String> iterator = map.keySet().iterator();
    while (iterator.hasNext()) {
      String namespace = iterator.next();
      List<String> nameList = map.get(namespace);
      if (nameList == null || nameList.isEmpty()) {
        continue;
      }

      // Example: {"a": ["x", "y"]} yields [{namespace a, name x}, {namespace a, name y}].
      for (String name : nameList) {
        Map<String, Object> item = new HashMap<>();
        item.put("namespace", namespace);
        item.put("name", name);
        apiList.add(item);
      }
    }

    responseMap.put("apiList", apiList);
    bridgeCallback.onSuccess(responseMap);
  }

  @Override
  public String getCdnHost(String hostGroupType) {
    HostInfo hostInfo = HostRegistry.getInstance().getHost(hostGroupType);
    // An unknown host group or a host entry without a host string yields "" rather than null.
    return hostInfo == null || hostInfo.mHost == null ? "" : hostInfo.mHost;
  }

  public String extractHost(String url) {
    Object patchResult = PatchProxy.applyOneRefs(url, this, KwaiBridgeHandler.class, "21");
    if (patchResult != PatchProxyResult.class) {
      return (String) patchResult;
    }
    // A null from WebUrlUtils becomes "", so callers get a string back.
    String host = WebUrlUtils.getHost(url);
    if (host == null) {
      host = "";
    }

    return host;
  }

  @Override
  public void addShortcut(Activity activity, ShortcutParams params, BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidThreeRefs(activity, params, bridgeCallback, this, KwaiBridgeHandler.class, "25")) {
      return;
    }
    // Always refused with 300 unless PatchProxy answers first.
    bridgeCallback.onError(300, "addShortcut not supported", null);
  }

  @Override
  public bridgebeans.HostInfo getHost(String url) {
    Object patchResult = PatchProxy.applyOneRefs(url, this, KwaiBridgeHandler.class, "20");
    if (patchResult != PatchProxyResult.class) {
      return (bridgebeans.HostInfo) patchResult;
    }
    // The url is normalized before lookup so the registry sees one canonical key.
    String urlData = UrlNormalizer.normalize(url);
    HostInfo hostInfo = HostRegistry.getInstance().getHost(urlData);
    bridgebeans.HostInfo result = new bridgebeans.HostInfo();
    // An unknown host returns an empty HostInfo with host and scheme unset, not null.
    if (hostInfo == null) {
      return result;
    }
    result.mHost = hostInfo.mHost;
    // The scheme is derived only from the registry's https flag.
    result.mScheme = hostInfo.mIsHttps ? "https" : "http";
    return result;
  }

  @Override
  public void loadUrlOnNewPage(BridgeContext pageContext, String url, String title, boolean darkStatusBar) {
    if (PatchProxy.isSupport(KwaiBridgeHandler.class)
        && PatchProxy.applyVoidFourRefs(pageContext, url, title, darkStatusBar, this, KwaiBridgeHandler.class, "6")) {
      return;
    }
    // The page context must be an Activity; any other Context throws ClassCastException here.
    Activity activity = (Activity) pageContext.getContext();

    // Only web-view contexts go through the permission check, and a true result from it stops the
    // launch entirely.
    if (pageContext instanceof WebViewBridgeContext &&
        ((FeedHostCallbacks) FactoryHolder.get(928591977)).checkPermission(activity, url, title)) {
      return;
    }

    // The title travels in the LaunchModel so the new page opens with it.
    KwaiYodaWebViewActivity.IntentBuilder builder = new KwaiYodaWebViewActivity.IntentBuilder(activity, new LaunchModel.Builder(url).setTitle(title).build());

    if (darkStatusBar) {
      // exit animation resource
      builder.putExtra("start_exit_page_animation", 2130772077);
    }

    WebViewLauncher.open(activity, builder.build());
  }

  @Override
  public void getLocalStorage(
      @NonNull BridgeContext pageContext,
      String key,
      String storageName,
      @NonNull final BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidFourRefs(pageContext, key, storageName, bridgeCallback, this,
        KwaiBridgeHandler.class, "30")) {
      return;
    }

    // Both names are required; a missing one answers 100 before storage is touched.
    if (StringUtils.isEmpty(key) || StringUtils.isEmpty(storageName)) {
      bridgeCallback.onError(100, "params error", null);
      return;
    }

    // The blocklist applies only to web-view pages, and a hit reports the same code 100 as bad
    // parameters.
    if (pageContext instanceof WebViewBridgeContext && SecurityCheckManager.INSTANCE.isInLocalStorageBridgeBlackList
        (key, storageName)) {
      bridgeCallback.onError(100, "命中检查黑名单", null);
      return;
    }

    // key picks the preference file together with STORAGE_NAME, and storageName is the entry
    // inside that file.
    SharedPreferences sharedPreferences = PrefsProvider.getPrefs(AppEnvironment.STORAGE_NAME, key, Context
        .MODE_PRIVATE);
    // A missing entry returns "", so a page cannot tell an absent value from a stored empty
    // string.
    final String value = sharedPreferences.getString(storageName, "");
    bridgeCallback.onSuccess(Collections.singletonMap("value", value));
  }

  @Override
  public void removeLocalStorage(
      @NonNull BridgeContext pageContext, String key, String storageName,
      @NonNull final BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidFourRefs(pageContext, key, storageName, bridgeCallback, this,
        KwaiBridgeHandler.class, "31")) {
      return;
    }
    // Same validation and blocklist order as getLocalStorage, so a blocked pair can be neither
    // read, removed nor written.
    if (StringUtils.isEmpty(key) || StringUtils.isEmpty(storageName)) {
      bridgeCallback.onError(100, "params error", null);
      return;
    }

    if (pageContext instanceof WebViewBridgeContext && SecurityCheckManager.INSTANCE.isInLocalStorageBridgeBlackList
        (key, storageName)) {
      bridgeCallback.onError(100, "命中检查黑名单", null);
      return;
    }

    SharedPreferences sharedPreferences = PrefsProvider.getPrefs(AppEnvironment.STORAGE_NAME, key, Context
        .MODE_PRIVATE);
    // The removal is committed through EditorCommitter, and success is sent whether or not the
    // entry existed.
    EditorCommitter.commit(sharedPreferences.edit().remove(storageName));
    bridgeCallback.onSuccess(null);
  }

  @Override
  public void setLocalStorage(
      BridgeContext pageContext,
      String key,
      String storageName,
      String value,
      @NonNull final BridgeCallback<Object> bridgeCallback) {
    // Five arguments exceed the fixed-arity helpers, so they are passed as an array after the
    // isSupport check.
    if (PatchProxy.isSupport(KwaiBridgeHandler.class)
        && PatchProxy.applyVoid(new Object[]{pageContext, key, storageName, value, bridgeCallback}, this,
        KwaiBridgeHandler.class, "29")) {
      return;
    }
    if (StringUtils.isEmpty(key) || StringUtils.isEmpty(storageName)) {
      bridgeCallback.onError(100, "params error", null);
      return;
    }

    if (pageContext instanceof WebViewBridgeContext && SecurityCheckManager.INSTANCE.isInLocalStorageBridgeBlackList
        (key, storageName)) {
      bridgeCallback.onError(100, "命中检查黑名单", null);
      return;
    }

    SharedPreferences sharedPreferences = PrefsProvider.getPrefs(AppEnvironment.STORAGE_NAME, key, Context
        .MODE_PRIVATE);
    // An empty or null value is stored as given; only the names are validated.
    EditorCommitter.commit(sharedPreferences.edit().putString(storageName, value));
    bridgeCallback.onSuccess(null);
  }

  @Override
  public void launchApp(
      Context activity, String scheme, String identifier, BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidFourRefs(activity, identifier, scheme, bridgeCallback, this,
        KwaiBridgeHandler.class, "15")) {
      return;
    }
    // identifier takes precedence over scheme: it is opened as a URI with ACTION_VIEW, and scheme
    // is used only when identifier is empty.
    if (!StringUtils.isEmpty(identifier)) {
      try {
        Uri url = Uri.parse(identifier);
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        // NEW_TASK is needed because the caller may pass a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        Map<String, Object> result = new HashMap<>();
        result.put("result", 1);
        result.put("launched", true);
        bridgeCallback.onSuccess(result);
      } catch (Exception e) {
        // Failures such as no app handling the URI arrive as exceptions and are reported as 125003
        // with the exception message.
        bridgeCallback.onError(125003, e.getMessage(), null);
      }
    } else if (!StringUtils.isEmpty(scheme)) {
      if (activity.getPackageManager() == null) {
        bridgeCallback.onError(125003, "can not getLaunchIntentForPackage", null);
        return;
      }
      // scheme is used as a package name; an app that is not installed or has no launcher entry
      // gives null and 125003.
      Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(scheme);
      if (launchIntent == null) {
        bridgeCallback.onError(125003, "can not getLaunchIntentForPackage", null);
        return;
      }
      try {
        activity.startActivity(launchIntent);
        Map<String, Object> result = new HashMap<>();
        result.put("result", 1);
        result.put("launched", true);
        bridgeCallback.onSuccess(result);
      } catch (Exception e) {
        bridgeCallback.onError(125003, e.getMessage(), null);
      }
    } else {
      // Neither value given: answers 125007 naming both inputs.
      bridgeCallback.onError(125007, String.format("The Input is invalid: [%s].", "identifier or scheme"), null);
    }
  }

  @Override
  public void startAppSystemSettings(Context context, BridgeCallback<Object> bridgeCallback) {
    // Opens this app's own details page in system settings; the package comes from the passed
    // context.
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null));
    // Starting an activity from a non-Activity context requires NEW_TASK, so the flag is added
    // only then.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
    bridgeCallback.onSuccess(new EmptyResult());
  }

  public void finishGifshowActivity(Context pageContext, final BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidTwoRefs(pageContext, bridgeCallback, this, KwaiBridgeHandler.class, "14")) {
      return;
    }
    // Only GifshowActivity pages can be finished here; any other context answers 125007 without
    // finishing anything.
    if (pageContext instanceof GifshowActivity) {
      ActivityUtils.finishActivity((Activity) pageContext);
      bridgeCallback.onSuccess(new EmptyResult());
      return;
    }
    bridgeCallback.onError(125007, "The context is not a GifshowActivity", null);
  }

  @Override
  public void getCityInfoByCode(String code, final BridgeCallback<CityInfo> bridgeCallback) {
    if (PatchProxy.applyVoidTwoRefs(code, bridgeCallback, this, KwaiBridgeHandler.class, "12")) {
      return;
    }
    // Declared outside the try so the finally block can close the stream on every path, including
    // when opening fails and it stays null.
    InputStream inputStream = null;

    try {
      CityInfo regionResult = new CityInfo();
      // raw resources holding the region code tables
      final int resourceId;
      // Localized builds pick a table by default-locale country (TW or HK use the tw table, any
      // other country the en table); other builds use the default table.
      if (FeatureUtil.isLocalizationEnabled()) {
        String country = Locale.getDefault().getCountry().toUpperCase();
        if (country.contains("TW") || country.contains("HK")) {
          resourceId = R.raw.region_codes_tw;
        } else {
          resourceId = R.raw.region_codes_en;
        }
      } else {
        resourceId = R.raw.region_codes;
      }
      inputStream = AppEnvironment.getContext().getResources().openRawResource(resourceId);
      Map<String, List<String>> regionMap = new HashMap<>();
      Gson gson = new Gson();
      InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
      // The table is JSON mapping a region code to a list whose first entry is the province pair
      // and second the city pair.
      regionMap = gson.fromJson(inputStreamReader, new TypeToken<Map<String, List<String>>>() {}.getType());

      // An unknown code gives a null list and a NullPointerException, and a list shorter than two
      // throws on get; both land in the catch as onError(-1).
      List<String> regionStrList = regionMap.get(code);
      String provinceStr = regionStrList.get(0);
      String cityStr = regionStrList.get(1);

      // Each pair has the form "code#name"; only the name part is returned to the page.
      regionResult.mProvinceName = parseNameFromPair(provinceStr);
      regionResult.mCityName = parseNameFromPair(cityStr);

      bridgeCallback.onSuccess(regionResult);
    } catch (Exception e) {
      bridgeCallback.onError(-1, e.getMessage(), null);
    } finally {
      IoUtils.close(inputStream);
    }
  }

  public final String parseNameFromPair(String namePair) {
    Object patchResult = PatchProxy.applyOneRefs(namePair, this, KwaiBridgeHandler.class, "13");
    if (patchResult != PatchProxyResult.class) {
      return (String) patchResult;
    }

    // Splits on '#' and returns the second segment: "p1#North" gives "North", "a#b#c" gives "b",
    // and a string without '#' gives null.
    String[] names = namePair.split("#");
    if (names.length >= 2) {
      return names[1];
    } else {
      return null;
    }
  }

  @Override
  public void getStartUpData(StartUpParams switchRequest, BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidTwoRefs(switchRequest, bridgeCallback, this, KwaiBridgeHandler.class, "17")) {
      return;
    }
    // do/while(false) works as a breakable block: a break falls through to the error 100 below,
    // and success returns from inside.
    do {
      if (switchRequest == null || CollectionUtils.isEmpty(switchRequest.requestList)) {
        break;
      }
      SwitchResult switchResult = new SwitchResult();
      // Set to 1 before the loop, so a request whose items all lack keys still succeeds with an
      // empty resultData.
      switchResult.mResult = 1;
      for (StartUpParams.Item item : switchRequest.requestList) {
        // Items without a switchKey are dropped and do not appear in the reply.
        if (StringUtils.isEmpty(item.switchKey)) {
          continue;
        }
        StartupCacheManager cacheManager = StartupCacheManager.getInstance();
        String switchKey = item.switchKey;
        // PatchProxy on StartupCacheManager can supply the config for a key directly.
        Object patchResult = PatchProxy.applyTwoRefs(switchKey, null, cacheManager, StartupCacheManager.class, "4");
        JsonElement config;
        if (patchResult != PatchProxyResult.class) {
          config = (JsonElement) patchResult;
        } else if (!SwitchConfigManager.getInstance().getBooleanValue("startupCacheQuery", false)) {
          KwaiLog.info("StartupCache", "getConfig",
              "startupCacheQuery is false, need not query from cache, return default value");
          config = null;
        } else {
          // "root.sub.path": the root key is looked up, the rest walks into the config
          int dotIndex = switchKey.indexOf(".");
          String rootKey;
          String subPath;
          // Example: "a.b.c" gives rootKey "a" and subPath "b.c"; "a" alone gives rootKey "a" and
          // no subPath.
          if (dotIndex != -1) {
            rootKey = switchKey.substring(0, dotIndex);
            subPath = switchKey.substring(dotIndex + 1);
          } else {
            subPath = null;
            rootKey = switchKey;
          }
          JsonObject memoryCache = cacheManager.memoryCache;
          // The in-memory cache is used only when non-empty; otherwise the root key is read from
          // preferences as a JSON string, and a missing key parses to null.
          if (memoryCache != null && memoryCache.size() != 0) {
            config = cacheManager.memoryCache.get(rootKey);
          } else {
            String json = cacheManager.prefs.getString(rootKey, null);
            config = new Gson().fromJson(json, JsonElement.class);
          }
          // PatchProxy may also resolve the sub-path, replacing the walk below.
          Object pathResult = PatchProxy.applyThreeRefs(subPath, null, config, null, StartupCacheManager.class, "5");
          if (pathResult != PatchProxyResult.class) {
            config = (JsonElement) pathResult;
          } else if (subPath != null && !subPath.isEmpty()) {
            // Each segment descends one object level; a null, non-object or missing step throws
            // one of the caught exceptions and ends with null. Example: root {"b":{"c":5}} and
            // path "b.c" gives 5.
            for (String part : subPath.split("\\.")) {
              try {
                config = config.getAsJsonObject().get(part);
              } catch (NullPointerException | IllegalStateException | ClassCastException e) {
                config = null;
                break;
              }
            }
          }
          KwaiLog.info("StartupCache", "getConfig",
              "Success to get config, key is " + switchKey + " config is " + config);
        }
        // The request item itself is filled and reused as the reply entry.
        item.value = config;
        switchResult.resultData.add(item);
      }
      bridgeCallback.onSuccess(switchResult);
      return;
    } while (false);

    bridgeCallback.onError(100, "params not valid", null);
  }

  @Override
  public void getKswitchData(StartUpParams switchRequest, BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidTwoRefs(switchRequest, bridgeCallback, this, KwaiBridgeHandler.class, "16")) {
      return;
    }
    // Same breakable-block shape as getStartUpData, but invalid params answer 125007.
    do {
      if (switchRequest == null || CollectionUtils.isEmpty(switchRequest.requestList)) {
        break;
      }
      ConfigReader configReader = Azeroth.INSTANCE.getConfigReader();
      // Without an initialized Azeroth config reader nothing can be looked up, so the whole call
      // fails with 125002.
      if (configReader == null) {
        bridgeCallback.onError(125002, "please init azeroth kswitch first", null);
        return;
      }

      SwitchResult switchResult = new SwitchResult();
      switchResult.mResult = 1;

      if (switchRequest.requestList != null) {
        for (StartUpParams.Item item : switchRequest.requestList) {
          if (StringUtils.isEmpty(item.switchKey)) {
            continue;
          }

          // Looked up by project and key with a null default, so an unknown switch is returned
          // with a null value rather than dropped.
          item.value = configReader.getValue(item.projectName, item.switchKey, Object.class, null);
          switchResult.resultData.add(item);
        }
      }
      bridgeCallback.onSuccess(switchResult);

      return;
    } while (false);

    bridgeCallback.onError(125007, "params not valid", null);
  }

  @Override
  public ChildLockState isChildLockEnable() {
    Object patchResult = PatchProxy.apply(this, KwaiBridgeHandler.class, "11");
    if (patchResult != PatchProxyResult.class) {
      return (ChildLockState) patchResult;
    }
    // mResult is always 1; only enable varies, taken from StargateGuard.
    ChildLockState enableStateResult = new ChildLockState();
    enableStateResult.mResult = 1;
    enableStateResult.enable = StargateGuard.isEnabled();
    return enableStateResult;
  }

  @Override
  public ParamValue getParamWithKey(String key) {
    Object patchResult = PatchProxy.applyOneRefs(key, this, KwaiBridgeHandler.class, "9");
    if (patchResult != PatchProxyResult.class) {
      return (ParamValue) patchResult;
    }
    ParamValue result = new ParamValue();
    // Filtered keys answer 125007 with no value, so they never leave the store.
    if (filteredParamKeys.contains(key)) {
      result.mResult = 125007;
      return result;
    }
    Map<String, String> paramValue = UrlParamStore.Companion.getInstance().getParams();
    result.mResult = 1;
    // An unknown key still reports 1, with a null value.
    result.value = paramValue.get(key);
    return result;
  }

  @Override
  public CommonParams getAllCommonParams() {
    Object patchResult = PatchProxy.apply(this, KwaiBridgeHandler.class, "10");
    if (patchResult != PatchProxyResult.class) {
      return (CommonParams) patchResult;
    }
    Map<String, String> map = UrlParamStore.Companion.getInstance().getParams();

    // Filtered keys are removed from the returned map before it is handed to the page.
    for (String filteredParamKey : filteredParamKeys) {
      map.remove(filteredParamKey);
    }

    CommonParams paramsResult = new CommonParams();
    paramsResult.mResult = 1;
    paramsResult.params = map;
    return paramsResult;
  }

  @Override
  public void getABTestInfo(String key, String type, BridgeCallback<AbTestResult> bridgeCallback) {
    if (PatchProxy.applyVoidThreeRefs(key, type, bridgeCallback, this, KwaiBridgeHandler.class, "8")) {
      return;
    }
    Object value = null;
    // Each type has two spellings; "int" and "integer" both read an int, and any other type
    // answers 100 without a lookup.
    switch (type) {
      case "bool":
      case "boolean":
        value = AbTestManager.getBoolean(key);
        break;
      case "int":
      case "integer":
        value = AbTestManager.getInt(key);
        break;
      case "string":
        // Strings are read with a null default.
        value = AbTestManager.getString(key, String.class, null);
        break;
      default:
        bridgeCallback.onError(100, "not support type : " + type, null);
        return;
    }
    AbTestResult result = new AbTestResult();
    result.value = value;
    bridgeCallback.onSuccess(result);
  }

  @Override
  public void getExpTagTransList(BridgeCallback<ExpTagList> bridgeCallback) {
    if (PatchProxy.applyVoidOneRefs(bridgeCallback, this, KwaiBridgeHandler.class, "7")) {
      return;
    }
    ClientEvent.UrlPackage urlPackage = AnalyticsReporter.getUrlPackage();
    // Without a current url package there is nothing to report, so 412 is sent.
    if (urlPackage == null) {
      bridgeCallback.onError(412, "current url is null", null);
      return;
    }
    // A package with no expTagList yields a success with a null list.
    bridgeCallback.onSuccess(new ExpTagList(1, "", urlPackage.expTagList != null ? urlPackage.expTagList
        .expTagTrans : null));
  }

  @Override
  public ClientLogInfo getClientLogInfo() {
    Object patchResult = PatchProxy.apply(this, KwaiBridgeHandler.class, "5");
    if (patchResult != PatchProxyResult.class) {
      return (ClientLogInfo) patchResult;
    }
    ClientLogInfo pageInfo = new ClientLogInfo();
    pageInfo.mCurrentUrlPackage = AnalyticsReporter.getUrlPackage();
    pageInfo.mReferUrlPackage = AnalyticsReporter.getReferUrlPackage();
    ClientEvent.ElementPackage referElementPackage = null;
    // PatchProxy on AnalyticsReporter may supply the refer element; otherwise it is the element
    // package of the current element log's parent, and stays null when either is missing.
    Object elementResult = PatchProxy.apply(null, AnalyticsReporter.class, "16");
    if (elementResult != PatchProxyResult.class) {
      referElementPackage = (ClientEvent.ElementPackage) elementResult;
    } else {
      ElementLog topPageEventElem = AnalyticsReporter.getCurrentElementLog();
      if (topPageEventElem != null && topPageEventElem.parent != null) {
        referElementPackage = topPageEventElem.parent.elementPackage;
      }
    }
    pageInfo.mReferElementPackage = referElementPackage;
    // The session id comes from the LogClient service.
    pageInfo.mSessionId = ((LogClient) ServiceLocator.get(1261527171)).getSessionId();
    return pageInfo;
  }

  @Override
  public void setClientLogCurrentUrl(ClientLogInfo pageInfo, final BridgeCallback<ClientLogInfo> bridgeCallback) {
    if (PatchProxy.applyVoidTwoRefs(pageInfo, bridgeCallback, this, KwaiBridgeHandler.class, "4")) {
      return;
    }
    // A page without a current url package gets 412 and the global package is left unchanged.
    if (pageInfo.mCurrentUrlPackage != null) {
      String identity = pageInfo.mCurrentUrlPackage.identity;
      if (StringUtils.isEmpty(identity)) {
        // An empty identity is replaced by a random UUID so the new package always has one.
        identity = UUID.randomUUID().toString();
      }
      LogClient logClient = (LogClient) ServiceLocator.get(1261527171);
      // Assigns the static package that getUrlPackage and getClientLogInfo later read, so this
      // changes logging context for the whole app.
      AnalyticsReporter.urlPackage = UrlPackageBuilder.create()
          .setCategory(pageInfo.mCurrentUrlPackage.category)
          .setPage(pageInfo.mCurrentUrlPackage.page)
          .setSubPages(pageInfo.mCurrentUrlPackage.subPages)
          .setIdentity(identity)
          .setParams(pageInfo.mCurrentUrlPackage.params)
          .build();
      // The log session is cleared after the package is replaced.
      logClient.setLogSession(null);

      ClientLogInfo pageInfo1 = new ClientLogInfo();
      // The reply is read back from AnalyticsReporter, so it reflects what was actually stored.
      pageInfo1.mCurrentUrlPackage = AnalyticsReporter.getUrlPackage();
      bridgeCallback.onSuccess(pageInfo1);
    } else {
      bridgeCallback.onError(412, "the urlPackage is null", null);
    }
  }

  @Override
  public String getCurrentStidSnapInfo(String key, String defaultValue) {
    Object patchResult = PatchProxy.applyTwoRefs(key, defaultValue, this, KwaiBridgeHandler.class, "32");
    if (patchResult != PatchProxyResult.class) {
      return (String) patchResult;
    }
    String sessionId = ((LogClient) ServiceLocator.get(1261527171)).getPageValue(key, defaultValue);
    // A null from LogClient becomes "", so pages always get a string.
    return (sessionId == null) ? "" : sessionId;
  }

  @Override
  public String getCurrentStidDataInfo() {
    Object patchResult = PatchProxy.apply(this, KwaiBridgeHandler.class, "33");
    if (patchResult != PatchProxyResult.class) {
      return (String) patchResult;
    }
    String sessionId = ((LogClient) ServiceLocator.get(1261527171)).getCurrentPageId();
    // Same null-to-empty mapping as getCurrentStidSnapInfo, for the current page id.
    return (sessionId == null) ? "" : sessionId;
  }

  @Override
  public void secAtlasSign3(SecAtlasSignParams signRequest, final BridgeCallback<SecAtlasSignResult> bridgeCallback) {
    if (PatchProxy.applyVoidTwoRefs(signRequest, bridgeCallback, this, KwaiBridgeHandler.class, "28")) {
      return;
    }
    // Nothing is signed for an empty plain text; 125007 is answered instead.
    if (StringUtils.isEmpty(signRequest.secPlain)) {
      bridgeCallback.onError(125007, "The sec plain is null or empty", null);
      return;
    }

    try {
      // Signs with the fixed scene and key for this bridge; any exception from the security layer
      // is reported as 125002 with its message.
      String atlasSign = MXSec.get().getMXWrapper().atlasSign("h5_jsbridge", "ATLAS_SIGN_APP_KEY_PLACEHOLDER", 0,
          signRequest.secPlain);
      SecAtlasSignResult signResult = new SecAtlasSignResult();
      signResult.result = 1;
      signResult.atlasSign = atlasSign;
      bridgeCallback.onSuccess(signResult);
      return;
    } catch (Exception e) {
      bridgeCallback.onError(125002, e.getMessage(), null);
      return;
    }
  }

  @Override
  public void scanCode(
      @NonNull @NotNull Activity activity, ScanCodeParams scanPageParams, final BridgeCallback<ScanCodeResult>
      bridgeCallback) {
    if (PatchProxy.applyVoidThreeRefs(activity, scanPageParams, bridgeCallback, this, KwaiBridgeHandler.class, "3")) {
      return;
    }
    ScanCodeResult scanResult = new ScanCodeResult();
    // Scanning needs a GifshowActivity; any other activity gets a success whose mResult is 0, not
    // an error.
    if (activity instanceof GifshowActivity) {
      GifshowActivity gifshowActivity = (GifshowActivity) activity;
      // Copies the page's scan options into the scan builder one by one.
      ScanParam.Builder builder = new ScanParam.Builder();
      builder.setScene(scanPageParams.mFromScene);
      builder.activityType = scanPageParams.mActivityType;
      builder.pageTitle = scanPageParams.mPageTitle;
      builder.pageDes = scanPageParams.mPageDes;
      builder.hideLeftBotBtn = scanPageParams.mHideLeftBotBtn;
      builder.needCallBack = scanPageParams.mIsNeedCallBack;
      builder.targetHandlerActionList = scanPageParams.mTargetHandlerActionList;
      builder.forceCloseScanPage = scanPageParams.mIsForceCloseScanPage;

      ((QRCodePlugin) FactoryHolder.get(1044377333)).startScan(builder, new ScanPageCallback(scanResult, bridgeCallback));
    } else {
      scanResult.mResult = 0;
      bridgeCallback.onSuccess(scanResult);
    }
  }

  @Override
  public void publishRubas(BridgeContext bridgePageContext, RubasPublishParams sendEventParams, BridgeCallback<Object>
      bridgeCallback) {
    if (PatchProxy.applyVoidThreeRefs(bridgePageContext, sendEventParams, bridgeCallback, this,
        KwaiBridgeHandler.class, "22")) {
      return;
    }

    // An event name is required; the payload and token may be empty.
    if(sendEventParams == null || StringUtils.isEmpty(sendEventParams.event)) {
      bridgeCallback.onError(100, "params error", null);
      return;
    }

    // The page's business id is passed along so tracked events are attributed to that page.
    AnalyticsSink.track(sendEventParams.event, sendEventParams.payload, sendEventParams.token,
        bridgePageContext.getBizId());
    bridgeCallback.onSuccess(null);
  }

  @Override
  public void setRubasDimension(BridgeContext bridgePageContext, RubasDimensionParams valueParams, BridgeCallback<Object>
      bridgeCallback) {
    if (PatchProxy.applyVoidThreeRefs(bridgePageContext, valueParams, bridgeCallback, this,
        KwaiBridgeHandler.class, "23")) {
      return;
    }
    // Only the key is checked, so a null value is passed to AnalyticsSink as is.
    if (valueParams == null || StringUtils.isEmpty(valueParams.key)) {
      bridgeCallback.onError(100, "params error", null);
      return;
    }
    AnalyticsSink.put(valueParams.key, valueParams.value);
    bridgeCallback.onSuccess(null);
  }

  @Override
  public void setRubasDimensionBatch(BridgeContext bridgePageContext, RubasDimensionParams valueParams, BridgeCallback<Object>
      bridgeCallback) {
    if (PatchProxy.applyVoidThreeRefs(bridgePageContext, valueParams, bridgeCallback, this,
        KwaiBridgeHandler.class, "24")) {
      return;
    }
    if (valueParams == null || valueParams.hashMap == null) {
      bridgeCallback.onError(100, "params error", null);
      return;
    }

    // Entries with a null value are skipped; success is sent even if nothing was written.
    HashMap<String, String> domainHashMap = valueParams.hashMap;
    Iterator<String> iterator = domainHashMap.keySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next();
      String value = domainHashMap.get(key);

      if (value == null) {
        continue;
      }
      AnalyticsSink.put(key, value);
    }
    bridgeCallback.onSuccess(null);
  }

  @Override
  public void navigateBack(
      Context context, NavigateBackParams navigateBackRequest, final BridgeCallback<Object> bridgeCallback) {
    if (PatchProxy.applyVoidThreeRefs(context, navigateBackRequest, bridgeCallback, this,
        KwaiBridgeHandler.class, "34")) {
      return;
    }
    PageStackManager pageStackManager = PageStackManager.INSTANCE;
    boolean animated = navigateBackRequest.animated;
    Map<String, Object> data = navigateBackRequest.data;
    // All outcomes reach the page through this wrapper, posted to the main thread with runOnMain.
    NavigateBackCallback callback = new NavigateBackCallback(bridgeCallback);
    try {
      PageLogger.INSTANCE.info(LogTags.tag("PageStack"),
          "[navigateBackToStartPage]start,time=" + System.currentTimeMillis());
      Map<String, String> startParams = new HashMap<>();
      // The stack size at the start is reported with page_backStart.
      startParams.put("stackSize", String.valueOf(PageStackManager.pageStack.size()));
      PageReporter.report(PageReporter.INSTANCE, "page_backStart", startParams, null, null, 12, null);

      // the nearest page marked as target, searched from the top of the stack
      List<PageRecord> pages = pageStackManager.getPages();
      // Iterates from the end of the list, where the top page is.
      ListIterator<PageRecord> iterator = pages.listIterator(pages.size());
      PageRecord targetPage = null;
      while (iterator.hasPrevious()) {
        PageRecord page = iterator.previous();
        if (page.isTarget()) {
          targetPage = page;
          break;
        }
      }
      // With no marked page nothing is popped; 404 is reported and the fail notifier is posted.
      if (targetPage == null) {
        PageLogger.INSTANCE.error(LogTags.tag("PageStack"), "[navigateBackToStartPage]Fail,no target page");
        PageReporter.report(PageReporter.INSTANCE, "page_backFail",
            pageStackManager.buildFailParams(PageStackManager.pageStack, 404), null, null, 12, null);
        pageStackManager.runOnMain(new BackFailNotifier(callback));
        return;
      }
      PageLogger.INSTANCE.info(LogTags.tag("PageStack"),
          "[navigateBackToStartPage]find target[" + targetPage.getName() + "] success,backing");
      // If the target is already on top there is nothing to pop, so success is sent at once.
      if (Objects.equals(targetPage, pageStackManager.getTopPage())) {
        PageLogger.INSTANCE.info(LogTags.tag("PageStack"), "[navigateBackToStartPage]top page is target page");
        PageReporter.report(PageReporter.INSTANCE, "page_backSuccess",
            pageStackManager.buildSuccessParams(PageStackManager.pageStack), null, null, 12, null);
        pageStackManager.runOnMain(new BackSuccessNotifier(callback));
        return;
      }
      // Pops back to the target, passing the animation flag and the data for it.
      PageStackManager.navigateBackTo(PageStackManager.INSTANCE, context, animated, data, targetPage, null, 0, 48, null);
      // The notifier is posted after navigateBackTo returns.
      pageStackManager.runOnMain(new PageDurationCalculator(callback));
    } catch (Throwable e) {
      pageStackManager.runOnMain(new PageLoadRecord(callback));
      PageReporter.report(PageReporter.INSTANCE, "page_backFail",
          pageStackManager.buildFailParams(PageStackManager.pageStack, 405), null, null, 12, null);
    }
  }

  @Override
  public void markTopPageAsTarget() {
    if (PatchProxy.applyVoid(this, KwaiBridgeHandler.class, "35")) {
      return;
    }
    PageStackManager pageStackManager = PageStackManager.INSTANCE;
    PageReporter.report(PageReporter.INSTANCE, "page_markTarget", null, null, null, 14, null);
    // The top page is the last entry of getPages.
    PageRecord topPage = ListUtils.last(pageStackManager.getPages());
    topPage.setTarget(true);
    PageLogger.INSTANCE.info(LogTags.tag("PageStack"), topPage.getName() + " markTopPageAsTarget");
    // The call-site stack trace is captured here so the report below can show who marked the page.
    String stackTraceString = Log.getStackTraceString(new Throwable());

    // Counts marked pages after marking; more than one means navigateBack would stop at the
    // topmost one, which is logged as a warning and reported with the target info, stack trace and
    // page stack.
    List<PageRecord> targetPages = new ArrayList<>();
    for (PageRecord page : pageStackManager.getPages()) {
      if (page.isTarget()) {
        targetPages.add(page);
      }
    }
    if (targetPages.size() > 1) {
      String tag = LogTags.tag("PageStack");
      PageLogger.delegate.logW(tag, "page stack has more than one target page");
      Map<String, String> params = new HashMap<>();
      params.put("targetPage", pageStackManager.getTargetPageInfo());
      params.put("codeStack", stackTraceString);
      params.put("pageStack", pageStackManager.getPageStackInfo());
      PageReporter.report(PageReporter.INSTANCE, "page_multiMarkTarget", params, null, null, 12, null);
    }
  }

  @Override
  public void unMarkTopPageAsTarget() {
    if (PatchProxy.applyVoid(this, KwaiBridgeHandler.class, "36")) {
      return;
    }
    // Clears only the top page's flag; a marked page lower in the stack stays marked and is still
    // found by navigateBack.
    PageRecord topPage = ListUtils.last(PageStackManager.INSTANCE.getPages());
    topPage.setTarget(false);
    PageLogger.INSTANCE.info(LogTags.tag("PageStack"), topPage.getName() + " unMarkTopPageAsTarget");
  }
}
