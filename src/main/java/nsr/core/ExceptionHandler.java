/*
 * Reports native exceptions raised during NSR rendering of one page. The page context is held
 * weakly, so it can be collected while this handler lives; the event and the report then receive
 * null. Each exception is logged as a krn_native_exception analytics event with a formatted
 * description. When KdsConfig allows it, the exception is also reported to the shared runtime's
 * exception handler and noted in the log.
 */
package nsr.core;

import tracking.AnalyticsHub;

import event.NativeExceptionEvent;

import com.kuaishou.krn.exception.ExceptionType;
import com.kwai.robust.PatchProxy;

import java.lang.ref.WeakReference;

import kds.config2.KdsConfig;

import krnapi.ShareRuntime;

import krncontext.PageContext;

import app.rn.bridge.BundleManager;

import krnlog.KrnLogger;

import nsrsupport.NsrExceptionHandler;

import error.ExceptionFormatter;

public class ExceptionHandler implements NsrExceptionHandler {
  public WeakReference<PageContext> krnContext;

  public ExceptionHandler(PageContext krnContext) {
    if (PatchProxy.applyVoidOneRefs(krnContext, this, ExceptionHandler.class, "1")) {
      return;
    }

    this.krnContext = new WeakReference<>(krnContext);
  }

  @Override
  public void handleException(Exception exception) {
    if (PatchProxy.applyVoidOneRefs(exception, this, ExceptionHandler.class, "2")) {
      return;
    }


    AnalyticsHub.AnalyticsDispatcher.logEvent("krn_native_exception", new NativeExceptionEvent(krnContext.get(), ExceptionFormatter.format(exception)));
    if (KdsConfig.isKdsException()) {
      ShareRuntime runtime = BundleManager.Companion.getShareRuntime();
      PageContext pageContext = krnContext.get();
      // The type code is the enum position of CaughtExceptionNsr.
      runtime.getExceptionHandler().report(ExceptionType.CaughtExceptionNsr.ordinal(), pageContext, exception);
      KrnLogger.info("CaughtException1, krnContext:" + pageContext);
    }
  }
}
