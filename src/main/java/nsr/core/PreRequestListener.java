/*
 * Receives pre-request responses for one page and may feed the response data into that page's NSR
 * manager. onResponse parses the JSON body into a map and drops error codes and requests without
 * the KdsNsr header. It then passes the "data" field to resolveResponse, keyed by the request URL.
 * resolveResponse combines the debug NSR state, the NsrRules config and whether the engine is busy
 * to decide whether to skip the fill. The delegate is held weakly, so once the page is collected
 * its responses are dropped.
 */
package nsr.core;

import android.text.TextUtils;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.delegate.KrnDelegate;
import com.kuaishou.krn.nsr.KrnNsrState;
import com.kuaishou.krn.prerequest.PreRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Map;

import krncontext.PageContext;

import krndebug.KrnDebugConfig;

import krnlog.KrnLogger;

import network.ApiResponse;

import nsr.NsrRules;

import app.nsr2.NsrManager;

import prerequest.PreRequestResultListener;

/**
 * 请求结果处理
 */
public class PreRequestListener implements PreRequestResultListener {
  public WeakReference<KrnDelegate> delegateRef;
  public NsrManager pendingNsr;

  public PreRequestListener(KrnDelegate delegate) {
    if (PatchProxy.applyVoidOneRefs(delegate, this, PreRequestListener.class, "1")) {
      return;
    }

    delegateRef = new WeakReference<>(delegate);
    // The delegate's page context must be non-null here, or the constructor throws.
    KrnLogger.debug("KdsNsr NsrPreRequestListener" + " BundleId:" + delegate.getKrnContext().getBundleId() + " componentName:" +
                        delegate.getKrnContext().getComponentName());
  }

  public final void resolveResponse(String data, Object result) {
    if (PatchProxy.applyVoidTwoRefs(data, result, this, PreRequestListener.class, "2")) {
      return;
    }

    KrnDelegate delegate = delegateRef.get();
    if (delegate == null) {
      KrnLogger.debug("KdsNsr resolvePreRequestResult delegate is null!");
      return;
    }


    PageContext krnContext = delegate.getKrnContext();
    NsrRegistry registry = NsrRegistry.getInstance();
    String bundleId = krnContext.getBundleId();
    String componentName = krnContext.getComponentName();

    // The fill is skipped only when ready is true and the engine is not busy. ready starts true
    // and is decided in this order: a PatchProxy result if there is one; else the debug NSR state,
    // where TRUE keeps it true and FALSE makes it false; else the EngineInit option from NsrRules.
    boolean ready = true;
    Object apply = PatchProxy.applyTwoRefs(bundleId, componentName, registry, NsrRegistry.class, "4");
    if (apply != PatchProxyResult.class) {
      ready = (boolean) apply;
    } else if (KrnDebugConfig.getInstance().getNsrState() != KrnNsrState.TRUE) {
      if (KrnDebugConfig.getInstance().getNsrState() != KrnNsrState.FALSE) {
        NsrRules rules = NsrRules.getInstance();
        Object rulesApply = PatchProxy.applyTwoRefs(bundleId, componentName, rules, NsrRules.class, "8");
        if (rulesApply != PatchProxyResult.class) {
          ready = (boolean) rulesApply;
        } else {
          // configs: bundleId -> componentName -> options
          Map<String, Map<String, Map<String, Object>>> configs = rules.configs;
          Map<String, Map<String, Object>> bundleConfigs;
          Map<String, Object> componentConfig;
          Object engineInit;
          // Example: EngineInit true gives ready false, so the data is filled. EngineInit false
          // gives ready true, so the data is filled only while the engine is busy. A missing
          // bundle, a missing component or a non-boolean option gives false.
          if (configs != null && (bundleConfigs = configs.get(bundleId)) != null
              && (componentConfig = bundleConfigs.get(componentName)) != null
              && (engineInit = componentConfig.get("EngineInit")) instanceof Boolean) {
            ready = !(Boolean) engineInit;
          } else {
            ready = false;
          }
        }
      } else {
        ready = false;
      }
    }
    if (ready && !krnContext.getRuntime().isEngineBusy()) {
      KrnLogger.debug("KdsNsr resolvePreRequestResult engine is ready!");
      return;
    }

    // The manager is read from the delegate at each response; if there is none, the data is
    // discarded.
    pendingNsr = delegate.nsrManager;
    if (pendingNsr == null) {
      return;
    }

    pendingNsr.onNsrData(data, result);
  }

  @Override
  public void onResponse(Object o, ApiResponse apiResponse) {
    PreRequest preRequest = (PreRequest) o;

    if (PatchProxy.applyVoidTwoRefs(preRequest, apiResponse, this, PreRequestListener.class, "3")) {
      return;
    }

    if (apiResponse == null || preRequest == null) {
      return;
    }

    KrnLogger.debug("KdsNsr resolvePreRequestResult onResponse url:" + preRequest.getUrl());

    try {
      // A body that does not parse, or parses to null, throws inside the try and ends in the
      // catch, which logs it at info level.
      Type type = new MapTypeToken(this).getType();
      String bodyStr = (String) apiResponse.getBody();
      Map<String, Object> map = (Map<String, Object>) KrnManager.getInstance().getGson()
          .fromJson(
              bodyStr,
              type
          );

      Object result = map.get("result");
      // Only Long or Integer values count as error codes. A result of 1000 or more stops here; any
      // other type or smaller value continues.
      if ((result instanceof Long && ((long) result) >= 1000) || (result instanceof Integer && (int) result >= 1000)) {
        //错误码，不回填
        KrnLogger.debug("KdsNsr resolvePreRequestResult errorCode:" + result);
        return;
      }

      // Only requests carrying a KdsNsr header are filled, and an empty body also stops here.
      if (TextUtils.isEmpty((CharSequence) apiResponse.getBody()) || !preRequest.getHeaders().containsKey("KdsNsr")) {
        KrnLogger.debug("KdsNsr resolvePreRequestResult with body!");
        return;
      }

      Object streamData = map.get("data");
      resolveResponse(preRequest.getUrl(), streamData);
    } catch (Exception e) {
      KrnLogger.info("KdsNsr onResponse resolve exception:" + e.getMessage());
    }
  }

  @Override
  public void onFailure(Object o, String errorMsg, String extra) {
    PreRequest preRequest = (PreRequest) o;

  }

}
