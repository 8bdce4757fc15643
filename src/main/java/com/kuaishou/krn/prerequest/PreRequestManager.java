/*
 * Coordinates page pre-requests for KRN pages through one shared network optimizer registered
 * under the KRN business type. The singleton, built lazily by getInstance, registers that
 * optimizer with handlers for pre-requests, prefetch and a long-connection proxy, and loads its
 * configs. Page entry (onKrnEnter or onPageLaunch) copies the launch model, records a stage entry
 * for its page id and runs a LaunchTask in the background. tryUsePreRequest and canUsePreRequest
 * then match a page's own request against the optimizer's PreRequestHandler, proxyThroughKlink may
 * answer an OkHttp request through a Klink message, and reportTiming writes load timings into page
 * records once per launch. Most methods first ask PatchProxy and return its result when it
 * supplies one.
 */
package com.kuaishou.krn.prerequest;

import kdsnetwork.ConfigLoadListener;
import kdsnetwork.DebugPanel;
import kds.network.KdsNetworkOptimizer;
import kds.network.KdsNetworkUtils;
import kdsnetwork.KlinkSender;
import kds.network.NetworkRequestConfig;
import kdsnetwork.RequestRecord;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import klinkmessage.KlinkMessage;

import com.facebook.react.bridge.ReactContext;
import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.lifecycle.AppLifecycleManager;
import com.kuaishou.krn.model.LaunchModel;
import com.kwai.async.AsyncThreadFactory;
import com.kwai.kds.networkoptimize.KdsNetworkBusinessType;
import com.kwai.kds.networkoptimize.KdsNetworkOptManager;
import com.kwai.kds.networkoptimize.KdsRequest;
import com.kwai.kds.networkoptimize.klink.KdsKlinkProxy;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import reflection.DevToolsBridge;

import executor.BackgroundExecutor;

import logging2.KdsNetworkLogger;

import kdsprerequest.PageLoadRecord;
import kdsprerequest.PreRequestHandler;

import krnbase.BaseManager;

import krnbundle.BundleIdResolver;

import krnconfig.KrnPreRequestConfig;

import debug.KrnDebugConfig;

import krnlog.KrnLogger;

import krnstage.RequestStageInfo;
import krnstage.RequestStageRegistry;

import krntiming.TimingInfo;

import bundle.BundleInfo;

import app.offlinecache.KskCacheService;

import androidx.annotation.NonNull;

import prefetch.PrefetchHandler;

import io.reactivex.Scheduler;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import krnrequest.LaunchTask;
import krnrequest.RequestConverter;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

public final class PreRequestManager extends BaseManager implements AppLifecycleManager.LifecycleListener {
  /**
   * Rx scheduler named "krn-api", created by passing the device's available processor count to
   * AsyncThreadFactory.create.
   */
  public static final Scheduler scheduler = BackgroundExecutor.toScheduler(AsyncThreadFactory.create("krn-api", Runtime.getRuntime().availableProcessors()));
  /**
   * elapsedRealtime of the last onActive, onAppExit or onLaunchError; reportTiming subtracts
   * launchTime from it to get the active duration.
   */
  public long lastActiveTime;

  /**
   * Makes reportTiming run its body at most once per launch; onPageLaunch and onAppExit set it
   * back to false.
   */
  public boolean reported;


  /** The page KRN shows now; null until a page context is set. */
  public volatile page.PageContext currentPageContext;

  public page.PageContext getCurrentPageContext() {
    return currentPageContext;
  }

  /**
   * Sets up the KRN network optimizer (first call only: registers it and loads the configured
   * pre-requests); the pre-requests of a page are sent when it is entered (onKrnEnter).
   */
  public static void preRequest() {
    // Touching the holder runs the constructor the first time only, because the JVM initializes
    // SingletonHolder once; later calls have no further effect.
    getInstance();
  }

  @NotNull
  public static PreRequestManager getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public final void updateActiveTime() {
    if (PatchProxy.applyVoid(this, PreRequestManager.class, "16")) {
      return;
    }
    // elapsedRealtime is monotonic, so the later subtraction in reportTiming does not shift when
    // the wall clock is changed.
    this.lastActiveTime = SystemClock.elapsedRealtime();
  }

  /**
   * elapsedRealtime taken in onPageLaunch; the start point of the active duration reported in
   * reportTiming.
   */
  public long launchTime;

  @Override
  public void onActive() {
    if (PatchProxy.applyVoid(this, PreRequestManager.class, "13")) {
      return;
    }
    updateActiveTime();
  }

  @Override
  public void onBackground() {
    if (PatchProxy.applyVoid(this, PreRequestManager.class, "3")) {
      return;
    }
    // Only forwards the event for the KRN business type; what the optimizer manager does with it
    // is up to that manager.
    KdsNetworkOptManager.getInstance().onLifecycleEvent(KdsNetworkBusinessType.KRN, KdsNetworkOptManager.LifecycleEvent.BACKGROUND);
  }

  @Override
  public void onForeground() {
    if (PatchProxy.applyVoid(this, PreRequestManager.class, "2")) {
      return;
    }
    KdsNetworkOptManager.getInstance().onLifecycleEvent(KdsNetworkBusinessType.KRN, KdsNetworkOptManager.LifecycleEvent.FOREGROUND);
  }

  @Override
  public void onAppExit() {
    if (PatchProxy.applyVoid(this, PreRequestManager.class, "14")) {
      return;
    }
    // Refreshing the active time and clearing reported lets the next launch send its own timing
    // report.
    updateActiveTime();
    this.reported = false;
    // The debug info is cleared only when debugging is on and the window is shown; the call goes
    // by reflection through class and method name, so a missing class or method only produces an
    // error log.
    if (KrnDebugConfig.getInstance().isKdsDebugEnabled() && KrnDebugConfig.getInstance().isDebugWindowShown()) {
      try {
        DevToolsBridge.invoke("com.kwai.kds.watermark.KrnDebugPreRequestInfoManager", "clearLogInfo");
      } catch (Exception e) {
        KrnLogger.logError("KdsNetworkOptManager", "clearAndHideDebugWindow fail: ", e);
      }
    }
  }

  /**
   * Runs once, from SingletonHolder. The optimizer is added only if the manager's map has no KRN
   * entry, so an existing optimizer is never replaced.
   */
  public PreRequestManager() {
    if (PatchProxy.applyVoid(this, PreRequestManager.class, "4")) {
      return;
    }
    this.reported = false;
    KdsNetworkOptManager manager = KdsNetworkOptManager.getInstance();
    KdsNetworkBusinessType kdsNetworkBusinessType = KdsNetworkBusinessType.KRN;
    KrnPreRequestProvider provider = new KrnPreRequestProvider();
    // Register the KRN optimizer once and set up its handlers
    if (!PatchProxy.applyVoidTwoRefs(kdsNetworkBusinessType, provider, manager, KdsNetworkOptManager.class, "2")
        && !manager.optimizers.containsKey(kdsNetworkBusinessType)) {
      KdsNetworkOptimizer optimizer = new KdsNetworkOptimizer(kdsNetworkBusinessType, provider);
      manager.optimizers.put(kdsNetworkBusinessType, optimizer);
      // The initialized flag keeps handlers and configs from being rebuilt; the handlers are
      // created before the configs are loaded, and the old configs are cleared so that only what
      // loadAll returns remains.
      if (!PatchProxy.applyVoid(optimizer, KdsNetworkOptimizer.class, "10") && !optimizer.initialized) {
        optimizer.initialized = true;
        optimizer.preRequestHandler = new PreRequestHandler(optimizer.businessType, optimizer);
        optimizer.prefetchHandler = new PrefetchHandler(optimizer.businessType, optimizer);
        optimizer.klinkProxy = new KdsKlinkProxy(optimizer.businessType, optimizer);
        optimizer.configs.clear();
        optimizer.configs.putAll(optimizer.getConfigLoader().loadAll(new ConfigLoadListener(optimizer)));
      }
    }
  }

  @Override
  public void onPageLaunch(@NonNull LaunchModel launchModel) {
    if (PatchProxy.applyVoidOneRefs(launchModel, this, PreRequestManager.class, "12")) {
      return;
    }
    // handleLaunchModel only schedules the LaunchTask, so launchTime is taken right after the
    // pre-requests are queued, not after they finish.
    handleLaunchModel(launchModel);
    launchTime = SystemClock.elapsedRealtime();
    // A new launch may report its timings again.
    reported = false;
  }

  @Override
  public void onLaunchError(@NonNull Throwable throwable) {
    if (PatchProxy.applyVoidOneRefs(throwable, this, PreRequestManager.class, "15")) {
      return;
    }
    updateActiveTime();
  }

  /**
   * Returns the count stored in the disk-cached bundle info for the resolved bundle id, or -1 when
   * there is no info or the count is not positive; a stored count of 3 gives 3, a stored 0 gives
   * -1.
   */
  public int getPreRequestCount(LaunchModel launchModel) {
    Object applyOneRefs = PatchProxy.applyOneRefs(launchModel, this, PreRequestManager.class, "19");
    if (applyOneRefs != PatchProxyResult.class) {
      return ((Number) applyOneRefs).intValue();
    }
    String resolve = BundleIdResolver.INSTANCE.resolve(launchModel.getBundleId());

    KskCacheService kskCacheService = KskCacheService.instance;
    BundleInfo bundleInfoFromDisk = kskCacheService.getBundleInfoFromDisk(resolve, launchModel.getBundleId());

    if (bundleInfoFromDisk != null && bundleInfoFromDisk.getCount() > 0) {
      return bundleInfoFromDisk.getCount();
    }


    return -1;
  }


  /**
   * Holder idiom: INSTANCE is created when this class is first used, which is the first
   * getInstance call.
   */
  public static class SingletonHolder {
    public static final PreRequestManager INSTANCE = new PreRequestManager();
  }

  public void onKrnEnter(Uri uri) {
    if (PatchProxy.applyVoidOneRefs(uri, this, PreRequestManager.class, "5")) {
      return;
    }
    // Without a pre-request config nothing is sent; this is logged, while a null uri returns
    // silently.
    if (KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig() == null) {
      KrnLogger.logError("KdsNetworkOptManager", "KrnNetworkOptimizer: getKrnNetPreRequestConfig is null", null);
      return;
    }
    if (uri == null) {
      return;
    }
    try {
      KrnLogger.logDebug("KdsNetworkOptManager", "onKrnEnter uri=" + uri, null);
      // A conversion error from fromUri, or an exception from handleLaunchModel, ends up in the
      // catch block below.
      LaunchModel launchModel = RequestConverter.fromUri(uri);
      handleLaunchModel(launchModel);
    } catch (Exception e) {
      String uriString = uri.toString();
      // PatchProxy may decide whether to log; otherwise the prefix test below decides, and an
      // empty string never logs.
      Object applyOneRefs = PatchProxy.applyOneRefs(uriString, this, PreRequestManager.class, "11");
      //忽略非krn、vue、react的URI异常
      if (applyOneRefs != PatchProxyResult.class ? (Boolean) applyOneRefs
          : !TextUtils.isEmpty(uriString) && (uriString.startsWith("kwai://krn?")
              || uriString.startsWith("kwai://kds/vue?") || uriString.startsWith("kwai://kds/react?"))) {
        KrnLogger.logError("KdsNetworkOptManager", "onKrnEnter Exception=" + e + ", stackTrack=" + Arrays.toString(e.getStackTrace()), null);
      }
    }
  }

  /**
   * Checks config and model, rebuilds the model from a Parcel, records a stage for the page, then
   * queues a LaunchTask. It returns early, with nothing scheduled, when the config or model is
   * null or the copy fails.
   */
  public void handleLaunchModel(LaunchModel launchModel) {
    if (PatchProxy.applyVoidOneRefs(launchModel, this, PreRequestManager.class, "6")) {
      return;
    }
    KrnPreRequestConfig preRequestConfig = KrnManager.getInstance().getInstanceConfig().getKrnPreRequestConfig();
    if (preRequestConfig == null) {
      KrnLogger.logError("KdsNetworkOptManager", "KrnNetworkOptimizer: getKrnNetPreRequestConfig is null", null);
      return;
    }
    if (launchModel == null) {
      KrnLogger.logError("KdsNetworkOptManager", "onKrnEnter model=null", null);
      return;
    }
    // The background task gets an object read back from the Parcel, not the caller's instance.
    Parcelable wrap = Parcels.wrap(launchModel);
    Parcelable copy = null;
    Object applyOneRefs = PatchProxy.applyOneRefs(wrap, this, PreRequestManager.class, "21");
    if (applyOneRefs != PatchProxyResult.class) {
      copy = (Parcelable) applyOneRefs;
    } else {
      // Copy the model through a Parcel
      Parcel obtain = Parcel.obtain();
      try {
        obtain.writeParcelable(wrap, 0);
        // Rewinding is needed: after the write the position is at the end, and reading from there
        // would fail.
        obtain.setDataPosition(0);
        // The wrapper class's loader is used to find the Parcelable creator when reading.
        copy = obtain.readParcelable(wrap.getClass().getClassLoader());
      } catch (Throwable copyError) {
        // A copy failure is only logged; copy stays null and the method returns below.
        KrnLogger.logException("KdsNetworkOptManager", copyError);
      } finally {
        // Recycled in finally, so the Parcel goes back to the pool even when writing or reading
        // throws.
        obtain.recycle();
      }
    }
    if (copy == null) {
      return;
    }
    launchModel = (LaunchModel) Parcels.unwrap(copy);

    // The bundle id serves as the page id for the stage registry, matching the pageId that
    // reportTiming and the handlers compare against.
    String pageId = launchModel.getBundleId();
    long currentTimeMillis = System.currentTimeMillis();
    RequestStageRegistry requestStageRegistry = RequestStageRegistry.getInstance();
    // A stage is added only if none has this page id, so re-entering a page keeps the first time
    // recorded. A null pageId never matches, so each launch without a bundle id adds a new entry.
    // The time here is wall-clock, unlike the elapsedRealtime fields of this class.
    if (!PatchProxy.applyVoidObjectLong(RequestStageRegistry.class, "5", requestStageRegistry, pageId, currentTimeMillis)) {

      boolean found = false;
      Iterator<RequestStageInfo> it = requestStageRegistry.stages.iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        }
        RequestStageInfo next = it.next();
        if (pageId != null && pageId.equals(next.pageId)) {
          found = true;
          break;
        }
      }
      if (!found) {
        RequestStageInfo requestStageInfo = new RequestStageInfo(pageId, "", "", currentTimeMillis, 0L);
        requestStageRegistry.stages.add(requestStageInfo);
      }
    }
    // Runs on another thread; this method returns before the page's pre-requests are sent.
    AsyncThreadFactory.execute(new LaunchTask(this, launchModel));
  }


  /**
   * Writes active duration and load start and end times into the records of the given page, then
   * shows a debug message about unused pre-requests. reported is set before any lookup, so even an
   * early return uses up the single report of this launch.
   */
  @Override
  public void reportTiming(TimingInfo timingInfo) {
    if (PatchProxy.applyVoidOneRefs(timingInfo, this, PreRequestManager.class, "17")) {
      return;
    }
    if (reported) {
      return;
    }
    reported = true;
    // Clamped at zero; with launchTime 5000 and lastActiveTime 3000 (last set before this launch),
    // the result -2000 becomes 0.
    long activeDuration = lastActiveTime - launchTime;
    if (activeDuration < 0) {
      activeDuration = 0;
    }
    KdsNetworkOptManager manager = KdsNetworkOptManager.getInstance();
    KdsNetworkBusinessType kdsNetworkBusinessType = KdsNetworkBusinessType.KRN;
    String pageId = timingInfo.pageId;
    long startTime = timingInfo.startTime;
    long endTime = timingInfo.endTime;
    if (PatchProxy.isSupport(KdsNetworkOptManager.class) && PatchProxy.applyVoid(new Object[]{kdsNetworkBusinessType, pageId,
        Long.valueOf(activeDuration), Long.valueOf(startTime), Long.valueOf(endTime)}, manager, KdsNetworkOptManager.class, "9")) {
      return;
    }
    KdsNetworkOptimizer kdsNetworkOptimizer = manager.optimizers.get(kdsNetworkBusinessType);
    if (kdsNetworkOptimizer == null) {
      kdsNetworkBusinessType.toString();
      return;
    }
    if (PatchProxy.isSupport(KdsNetworkOptimizer.class) && PatchProxy.applyVoidFourRefs(pageId, activeDuration, startTime, endTime, kdsNetworkOptimizer, KdsNetworkOptimizer.class, "44")) {
      return;
    }
    PreRequestHandler preRequestHandler = kdsNetworkOptimizer.preRequestHandler;
    if (!PatchProxy.isSupport(PreRequestHandler.class) || !PatchProxy.applyVoidFourRefs(pageId, activeDuration, startTime, endTime, preRequestHandler, PreRequestHandler.class, "21")) {
      // Fill in the timings of every record that belongs to this page
      for (KdsRequest request : preRequestHandler.pageLoadRecords.keySet()) {
        if (request.getPageId() != null && request.getPageId().equals(pageId)) {
          PageLoadRecord pageLoadRecord = preRequestHandler.pageLoadRecords.get(request);
          if (pageLoadRecord != null) {
            pageLoadRecord.activeDuration = activeDuration;
            pageLoadRecord.loadStartTime = startTime;
            pageLoadRecord.loadEndTime = endTime;
            pageLoadRecord.calculate();
          }
        }
      }
    }
    if (!PatchProxy.applyVoidOneRefs(pageId, kdsNetworkOptimizer, KdsNetworkOptimizer.class, "41")) {
      DebugPanel debugPanel = kdsNetworkOptimizer.getDebugPanel();
      // Pending counts are refreshed first; the message shows only when the page has both counts
      // and more than zero pre-requests are still pending, for example 5 configured and 2 pending.
      if (debugPanel != null && kdsNetworkOptimizer.getDebugPanel().isEnabled()) {
        kdsNetworkOptimizer.updatePendingCounts();
        Integer pendingCount = kdsNetworkOptimizer.pendingCounts.get(pageId);
        Integer configuredCount = kdsNetworkOptimizer.configuredCounts.get(pageId);
        if (pendingCount != null && configuredCount != null && pendingCount.intValue() > 0) {
          debugPanel.showMessage(pageId + "配置了" + configuredCount
              + "条预请求，T3上报时还有" + pendingCount
              + "条没被消费, 打开KDS-mobile-devtool查看预清求命中情况");
        }
      }
    }
  }

  /**
   * Returns a response built from a Klink reply, or null when no response comes out of it: no KRN
   * optimizer, Klink not chosen for the request, no message, no sender, an empty reply or
   * conversion, or an exception.
   */
  public Response proxyThroughKlink(Request request, Interceptor.Chain chain) {
    Object applyTwoRefs = PatchProxy.applyTwoRefs(request, chain, this, PreRequestManager.class, "10");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (Response) applyTwoRefs;
    }
    KdsNetworkOptManager manager = KdsNetworkOptManager.getInstance();
    KdsNetworkBusinessType kdsNetworkBusinessType = KdsNetworkBusinessType.KRN;
    Object applyThreeRefs = PatchProxy.applyThreeRefs(kdsNetworkBusinessType, request, chain, manager, KdsNetworkOptManager.class, "7");
    if (applyThreeRefs != PatchProxyResult.class) {
      return (Response) applyThreeRefs;
    }
    KdsNetworkOptimizer kdsNetworkOptimizer = manager.optimizers.get(kdsNetworkBusinessType);
    if (kdsNetworkOptimizer == null) {
      kdsNetworkBusinessType.toString();
      return null;
    }
    Object applyTwoRefs2 = PatchProxy.applyTwoRefs(request, chain, kdsNetworkOptimizer, KdsNetworkOptimizer.class, "5");
    if (applyTwoRefs2 != PatchProxyResult.class) {
      return (Response) applyTwoRefs2;
    }
    KdsKlinkProxy kdsKlinkProxy = kdsNetworkOptimizer.klinkProxy;

    Object applyTwoRefs3 = PatchProxy.applyTwoRefs(request, chain, kdsKlinkProxy, KdsKlinkProxy.class, "13");
    if (applyTwoRefs3 != PatchProxyResult.class) {
      return (Response) applyTwoRefs3;
    }
    Response response = null;
    try {
      // shouldUseKlink decides per request; when it says no, only a log line is written and null
      // is returned.
      if (!kdsKlinkProxy.shouldUseKlink(request)) {
        kdsKlinkProxy.logInfo("没有使用klink长连接代理，URL是\n" + kdsKlinkProxy.formatUrl(request.url().url().toString()));
      } else {
        String url = kdsKlinkProxy.formatUrl(request.url().url().toString());
        kdsKlinkProxy.logSuccess("✅ 使用klink长连接代理发起请求，URL是: \n" + url);
        KlinkMessage message = kdsKlinkProxy.buildKlinkMessage(request);
        if (message != null) {
          long elapsedRealtime = SystemClock.elapsedRealtime();
          KlinkSender klinkSender = kdsKlinkProxy.klinkSender;
          if (klinkSender == null) {
            KdsNetworkLogger.logMessage(kdsKlinkProxy.businessType, "KdsKlinkProxy.syncSendMessage2Klink():syncSendMessage2Klink is null");
          } else {
            // Time is measured around the blocking send with elapsedRealtime; the cost goes into
            // the timing or the fallback report.
            KlinkMessage reply = klinkSender.send(request, chain, 10000, message);
            long cost = SystemClock.elapsedRealtime() - elapsedRealtime;
            HashMap<String, Object> hashMap = new HashMap<>();
            Response klinkResponse = kdsKlinkProxy.toResponse(request, reply, hashMap);
            // On success attachTiming returns the request to use, and the response is rebuilt with
            // it so response.request() carries the timing.
            if (reply != null && klinkResponse != null) {
              request = kdsKlinkProxy.attachTiming(request, cost, klinkResponse, chain);
              response = klinkResponse.newBuilder().request(request).build();
            } else {
              // A missing reply or conversion is reported as a fallback with the URL and the
              // measured cost.
              hashMap.put("url", request.url().url().toString());
              kdsKlinkProxy.reportFallback(request, null, hashMap, cost);
            }
          }
        }
      }
    } catch (Exception exception) {
      // On an exception the fallback report gets cost -1 and the error text.
      KdsNetworkLogger.logErrorWithTag(kdsKlinkProxy.businessType, "KdsNetworkOptManager", "syncSendMessage2Klink Exception: " + exception, null);
      HashMap<String, Object> errorInfo = new HashMap<>();
      errorInfo.put("url", request.url().url().toString());
      errorInfo.put("errorMsg", exception.toString());
      kdsKlinkProxy.reportFallback(request, null, errorInfo, -1L);
    }
    return response;
  }

  /**
   * Returns true when a pre-request entry matches the page's request: its response is delivered at
   * once if it has arrived, otherwise the optimizer is told to wait for it. Returns false if no
   * entry matches, the entry already has a consumer, the handler's owner or callback is gone, or
   * an exception occurs.
   */
  public <T> boolean tryUsePreRequest(ReactContext reactContext, PageRequest pageRequest, T t) {
    Object applyThreeRefs = PatchProxy.applyThreeRefs(reactContext, pageRequest, t, this, PreRequestManager.class, "8");
    if (applyThreeRefs != PatchProxyResult.class) {
      return (Boolean) applyThreeRefs;
    }
    KdsRequest<PageRequest> kdsRequest = RequestConverter.toKdsRequest(pageRequest);
    // The React context travels as an extra so it can be copied onto the stored pre-request when
    // the response has not arrived yet.
    kdsRequest.putExtra("REACT_CONTEXT", reactContext);
    KdsNetworkOptManager manager = KdsNetworkOptManager.getInstance();
    KdsNetworkBusinessType kdsNetworkBusinessType = KdsNetworkBusinessType.KRN;
    Object applyThreeRefs2 = PatchProxy.applyThreeRefs(kdsNetworkBusinessType, kdsRequest, t, manager, KdsNetworkOptManager.class, "4");
    if (applyThreeRefs2 != PatchProxyResult.class) {
      return (Boolean) applyThreeRefs2;
    }
    KdsNetworkOptimizer kdsNetworkOptimizer = manager.optimizers.get(kdsNetworkBusinessType);
    if (kdsNetworkOptimizer == null) {
      kdsNetworkBusinessType.toString();
      return false;
    }
    Object applyTwoRefs = PatchProxy.applyTwoRefs(kdsRequest, t, kdsNetworkOptimizer, KdsNetworkOptimizer.class, "2");
    if (applyTwoRefs != PatchProxyResult.class) {
      return (Boolean) applyTwoRefs;
    }
    PreRequestHandler preRequestHandler = kdsNetworkOptimizer.preRequestHandler;
    Object applyTwoRefs2 = PatchProxy.applyTwoRefs(kdsRequest, t, preRequestHandler, PreRequestHandler.class, "7");
    if (applyTwoRefs2 != PatchProxyResult.class) {
      return (Boolean) applyTwoRefs2;
    }
    KdsNetworkOptimizer owner = preRequestHandler.optimizerRef.get();
    // With no owner or no callback, false is returned without any miss or usage report.
    if (owner == null || preRequestHandler.callback == null) {
      return false;
    }
    try {
      PreRequestHandler.Entry entry = preRequestHandler.entries.get(kdsRequest);
      // Each entry serves one consumer; a second call for the same request ends here and reports a
      // miss.
      if (entry != null && entry.consumer != null) {
        preRequestHandler.logFailure("❌  没命中预请求，因为该请求已经被消费过了，URL是: \n "
            + kdsRequest.getUrl());
        preRequestHandler.reportMiss(kdsRequest, "该请求已被消费");
        return false;
      }
      boolean hit = true;
      if (entry != null) {
        if (KdsNetworkUtils.getExpConfig(preRequestHandler.businessType).isHitLogEnabled()) {
          preRequestHandler.logHit(kdsRequest, entry);
        }
        // The consumer is set before delivery, so any later call for this request takes the
        // consumed branch above.
        entry.consumer = t;
        Object cached = entry.response;
        if (cached != null) {
          // Response already arrived: mark it as hit and hand it over
          Response response = KdsNetworkUtils.getOkhttpResponse(cached);
          if (response != null) {
            RequestRecord requestRecord = KdsNetworkUtils.getRequestRecord(response.request());
            // The hit flag is set on the record tied to the cached response's request before the
            // response is delivered.
            if (requestRecord != null) {
              requestRecord.isHit = true;
            }
          }
          preRequestHandler.callback.deliver(kdsRequest, entry.response, t);
          preRequestHandler.onConsumed(kdsRequest, entry);
        } else {
          Map extras = kdsRequest.getExtras();
          if (extras.containsKey("REACT_CONTEXT")) {
            // The extra is copied onto the request the handler stored, so the waiting pre-request
            // carries this page's context.
            preRequestHandler.findRequest(kdsRequest).putExtra("REACT_CONTEXT", extras.get("REACT_CONTEXT"));
          }
          preRequestHandler.logSuccess("✅ 命中预请求，但请求还未回包，URL是: \n "
              + kdsRequest.getUrl());
          owner.waitForResponse(kdsRequest);
        }
        if (!PatchProxy.applyVoidOneRefs(kdsRequest, preRequestHandler, PreRequestHandler.class, "29") && preRequestHandler.isDebugEnabled()) {
          // In debug mode each hit gets an empty log list under its request, replacing any earlier
          // list.
          CopyOnWriteArrayList<String> list = new CopyOnWriteArrayList<>();
          preRequestHandler.hitLogs.put(kdsRequest, list);
        }
      } else {
        KdsNetworkLogger.logWarnWithTag(preRequestHandler.businessType, "KdsNetworkOptManager",
            "KrnPreRequest: tryUsePrerequestIfPossible=" + preRequestHandler.entries.size() + "，url="
                + kdsRequest.getUrl(), null);
        // No matching entry: the handler's miss path runs and hit becomes false.
        preRequestHandler.onMiss(kdsRequest);
        hit = false;
      }
      // Hits and misses from the branches above are both reported here; the early returns and the
      // exception path are not.
      preRequestHandler.reportUsage(kdsRequest, hit);
      return hit;
    } catch (Exception exception) {
      String errorMessage = "KrnTryUsePreRequestIfPossible Exception=" + exception.getMessage();
      KdsNetworkUtils.logError(preRequestHandler.businessType, preRequestHandler.callback.getTag(), kdsRequest.getUrl(), errorMessage, Arrays.toString(exception.getStackTrace()));
      // Errors count as a miss, with the exception message as the reason.
      preRequestHandler.reportMiss(kdsRequest, errorMessage);
      return false;
    }
  }


  public boolean canUsePreRequest(PageRequest pageRequest, LaunchModel launchModel, PreRequestHandler.Options options, boolean checkOnly) {
    if (PatchProxy.isSupport(PreRequestManager.class)) {
      Object apply = PatchProxy.applyFourRefs(pageRequest, launchModel, options, Boolean.valueOf(checkOnly), this, PreRequestManager.class, "7");
      if (apply != PatchProxyResult.class) {
        return (Boolean) apply;
      }
    }
    // The config has only PageRequest.class as its response type, -1 in the int slot and nulls
    // elsewhere.
    NetworkRequestConfig networkRequestConfig = new NetworkRequestConfig(null, -1, null, PageRequest.class, null);
    KdsNetworkOptManager manager = KdsNetworkOptManager.getInstance();
    KdsNetworkBusinessType kdsNetworkBusinessType = KdsNetworkBusinessType.KRN;
    KdsRequest<PageRequest> kdsRequest = RequestConverter.toKdsRequest(pageRequest);
    if (PatchProxy.isSupport(KdsNetworkOptManager.class)) {
      Object apply2 = PatchProxy.apply(new Object[]{kdsNetworkBusinessType, kdsRequest, networkRequestConfig, options, Boolean.valueOf(checkOnly)}, manager, KdsNetworkOptManager.class, "6");
      if (apply2 != PatchProxyResult.class) {
        return (Boolean) apply2;
      }
    }
    // Without a registered KRN optimizer the answer is false.
    KdsNetworkOptimizer kdsNetworkOptimizer = manager.optimizers.get(kdsNetworkBusinessType);
    if (kdsNetworkOptimizer == null) {
      kdsNetworkBusinessType.toString();
      return false;
    }
    if (PatchProxy.isSupport(KdsNetworkOptimizer.class)) {
      Object apply3 = PatchProxy.applyFourRefs(kdsRequest, networkRequestConfig, options, Boolean.valueOf(checkOnly), kdsNetworkOptimizer, KdsNetworkOptimizer.class, "4");
      if (apply3 != PatchProxyResult.class) {
        return (Boolean) apply3;
      }
    }

    PreRequestHandler preRequestHandler = kdsNetworkOptimizer.preRequestHandler;
    if (PatchProxy.isSupport(PreRequestHandler.class)) {
      Object apply4 = PatchProxy.applyFourRefs(kdsRequest, networkRequestConfig, options, Boolean.valueOf(checkOnly), preRequestHandler, PreRequestHandler.class, "10");
      if (apply4 != PatchProxyResult.class) {
        return (Boolean) apply4;
      }
    }
    // The decision belongs to PreRequestHandler.canUse; checkOnly and options are passed through
    // unchanged, and launchModel reaches only the PatchProxy call above.
    return preRequestHandler.canUse(kdsRequest, networkRequestConfig, options, checkOnly, null);
  }
}
