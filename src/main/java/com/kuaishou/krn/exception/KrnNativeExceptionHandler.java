/*
 * Handles native-module call exceptions for one KrnReactInstance, held through a delegated
 * property. Caught exceptions may be reported to analytics and, when enabled, forwarded to the
 * configured error listener as CaughtExceptionJSE. Other exceptions mark the instance as ERROR and
 * log syntax errors in the background. The handler then visits each attached root view with a page
 * context, logging it and either unmounting and retrying or reporting per page. Finally it
 * notifies the listener as CaughtExceptionCore, logs, and reports to analytics unless the
 * exception is a JavascriptException. Each step re-reads the instance through getKrnReactInstance.
 */
package com.kuaishou.krn.exception;

import app.rn.bridge.BundleManager;

import com.facebook.jni.CppException;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.devsupport.JSException;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kuaishou.krn.instance.KrnReactInstanceState;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kds.config2.KdsConfig;

import kotlin.Lazy;

import executor.BackgroundExecutor;

import feature.FeatureUtil;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.Iterator;

import telnelix.KrnErrorListener;
import telnelix.LogSyntaxErrorRunnable;
import telnelix.ReportExceptionRunnable;
import telnelix.RetryLoadRunnable;
import telnelix.UnmountReactRunnable;

import logging.KrnLogger;

import krnmonitor.AnalyticsHub;

import org.jetbrains.annotations.NotNull;

import krncontext.PageContext;
import krncontext.ReactInstanceProvider;

import kotlin.reflect.KProperty;

import event.NativeExceptionEvent;

import com.kuaishou.krn.KrnManager;
import krninit.KrnInitConfig;

import kotlin.text.StringsKt;

import tracker.ErrorSink;
import tracker.ErrorSinkImpl;

import uimanager.layout.ViewNodeWrapper;

import util.ExceptionFormatter;
import util.NotNullDelegate;

public final class KrnNativeExceptionHandler implements NativeModuleCallExceptionHandler {
    /**
     * Single entry describing the mKrnReactInstance property. Index 0 is passed to the delegate on
     * every get and set.
     */
    public static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(KrnNativeExceptionHandler.class, "mKrnReactInstance", "getMKrnReactInstance()Lcom/kuaishou/krn/instance/KrnReactInstance;", 0))};

    @NotNull
    public final NotNullDelegate krnReactInstanceRef;

    /**
     * Returns a value supplied by PatchProxy if there is one, otherwise the delegated instance.
     * Callers below still null-check the result.
     */
    public final KrnReactInstance getKrnReactInstance() {
        Object objApply = PatchProxy.apply(this, KrnNativeExceptionHandler.class, "1");
        return objApply != PatchProxyResult.class ? (KrnReactInstance) objApply : (KrnReactInstance) this.krnReactInstanceRef.getValue(this, delegatedProperties[0]);
    }

    public KrnNativeExceptionHandler(@NotNull KrnReactInstance krnReactInstance) {
        // The delegate is created before the PatchProxy check, so this field is non-null even when
        // the constructor returns early without storing the instance.
        this.krnReactInstanceRef = new NotNullDelegate();
        if (PatchProxy.applyVoidOneRefs(krnReactInstance, this, KrnNativeExceptionHandler.class, "2")) {
            return;
        }
        this.krnReactInstanceRef.setValue(this, delegatedProperties[0], krnReactInstance);
    }

    @Override
    public void handleCaughtException(@NotNull Throwable throwable) {
        ReactInstanceManager reportManager;
        ReactInstanceManager listenerManager;
        if (PatchProxy.applyVoidOneRefs(throwable, this, KrnNativeExceptionHandler.class, "5")) {
            return;
        }
        Lazy configLazy = KdsConfig.captureExceptionEnabled;
        Object objApply = PatchProxy.apply(null, KdsConfig.class, "108");
        // Analytics reporting depends on the captureExceptionEnabled flag, unless PatchProxy
        // supplies the value.
        if (((Boolean) (objApply == PatchProxyResult.class ? KdsConfig.captureExceptionEnabled.getValue() : objApply)).booleanValue()) {
            KrnLogger.error("KRN 已捕获异常已经主动上报!", throwable);
            AnalyticsHub analyticsHub = AnalyticsHub.INSTANCE;
            KrnReactInstance krnReactInstance = getKrnReactInstance();
            // A missing instance or manager makes the handler pass null to findPageContext instead
            // of failing.
            PageContext reportPageContext = ReactInstanceProvider.findPageContext((krnReactInstance == null || (reportManager = krnReactInstance.getReactInstanceManager()) == null) ? null : reportManager.getCurrentReactContext());
            String strFormat = ExceptionFormatter.format(throwable);
            analyticsHub.report("krn_native_exception", new NativeExceptionEvent(reportPageContext, strFormat));
        }
        // This check is independent of the analytics flag. The listener call depends only on the
        // UEI flag and on a listener being configured.
        if (KdsConfig.isKdsExceptionForUei()) {
            KrnInitConfig cacheStats = KrnManager.getInstance().getInstanceConfig();
            KrnReactInstance listenerInstance = getKrnReactInstance();
            PageContext listenerPageContext = ReactInstanceProvider.findPageContext((listenerInstance == null || (listenerManager = listenerInstance.getReactInstanceManager()) == null) ? null : listenerManager.getCurrentReactContext());
            KrnErrorListener krnErrorListener = cacheStats.getErrorListener();
            if (krnErrorListener != null) {
                krnErrorListener.onError(ExceptionType.CaughtExceptionJSE.ordinal(), listenerPageContext, throwable);
            }
        }
    }

    @Override
    public void handleException(@NotNull Exception exc) {
        PageContext rootPageContext;
        ReactInstanceManager contextManager;
        ReactInstanceManager rootsManager;
        ReactInstanceManager logManager;
        ReactInstanceManager catalystManager;
        ReactContext currentReactContext;
        CatalystInstance catalystInstance;
        Iterable iterable;
        if (PatchProxy.applyVoidOneRefs(exc, this, KrnNativeExceptionHandler.class, "3")) {
            return;
        }
        KrnReactInstance krnReactInstance = getKrnReactInstance();
        if (krnReactInstance != null) {
            // The instance is marked ERROR before any logging or reporting.
            krnReactInstance.setState(KrnReactInstanceState.ERROR);
        }
        KrnReactInstance syntaxCheckInstance = getKrnReactInstance();
        // Only a JSException or CppException whose message contains "SyntaxError:" triggers the
        // background log. The match is case-sensitive, since ignoreCase is false, and a null
        // message never matches.
        if (!PatchProxy.applyVoidTwoRefs(syntaxCheckInstance, exc, this, KrnNativeExceptionHandler.class, "6") && syntaxCheckInstance != null && ((exc instanceof JSException) || (exc instanceof CppException))) {
            String message = exc.getMessage();
            boolean isSyntaxError = message != null ? StringsKt.contains(message, "SyntaxError:", false) : false;
            if (isSyntaxError) {
                BackgroundExecutor.getInstance().post(new LogSyntaxErrorRunnable(syntaxCheckInstance));
            }
        }
        KrnReactInstance contextInstance = getKrnReactInstance();
        // Resolved once, before the root loop, and reused for the listener, log and analytics at
        // the end, separately from the per-root contexts.
        PageContext instancePageContext = ReactInstanceProvider.findPageContext((contextInstance == null || (contextManager = contextInstance.getReactInstanceManager()) == null) ? null : contextManager.getCurrentReactContext());
        KrnReactInstance rootsInstance = getKrnReactInstance();
        // Runs once per attached root view. With no roots, nothing inside the loop runs.
        if (rootsInstance != null && (rootsManager = rootsInstance.getReactInstanceManager()) != null && (iterable = rootsManager.getAttachedRootViews()) != null) {
            Iterator rootViewIterator = iterable.iterator();
            while (rootViewIterator.hasNext()) {
                ViewNodeWrapper viewNodeWrapper = (ViewNodeWrapper) rootViewIterator.next();
                // Roots without a page context skip page handling.
                if (!PatchProxy.applyVoidTwoRefs(viewNodeWrapper, exc, this, KrnNativeExceptionHandler.class, "4") && (rootPageContext = ReactInstanceProvider.findContext(viewNodeWrapper.getRootViewTag())) != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("An exception occurred in ReactInstanceManager：");
                    KrnReactInstance logInstance = getKrnReactInstance();
                    // The manager's hashCode identifies which instance failed, and is logged as
                    // null if there is no manager.
                    sb.append((logInstance == null || (logManager = logInstance.getReactInstanceManager()) == null) ? null : Integer.valueOf(logManager.hashCode()));
                    sb.append(".The value associated with rootTag is ");
                    sb.append(viewNodeWrapper.getRootViewTag());
                    sb.append(" and the value of KrnContext is ");
                    sb.append(rootPageContext);
                    KrnLogger.info(sb.toString());
                    // When native error handling is on, a root is unmounted only if the catalyst
                    // instance is a CatalystInstanceImpl reporting a native error. A
                    // JavascriptException also posts a retry, and both can be posted for the same
                    // root.
                    if (KdsConfig.isNativeErrorEnabled()) {
                        KrnReactInstance catalystOwner = getKrnReactInstance();
                        if (catalystOwner == null || (catalystManager = catalystOwner.getReactInstanceManager()) == null || (currentReactContext = catalystManager.getCurrentReactContext()) == null) {
                            catalystInstance = null;
                        } else {
                            catalystInstance = currentReactContext.getCatalystInstance();
                        }
                        CatalystInstanceImpl catalystInstanceImpl = catalystInstance instanceof CatalystInstanceImpl ? (CatalystInstanceImpl) catalystInstance : null;
                        if (catalystInstanceImpl != null && catalystInstanceImpl.hasNativeError()) {
                            FeatureUtil.post(new UnmountReactRunnable(rootPageContext, viewNodeWrapper));
                        }
                        if (exc instanceof JavascriptException) {
                            FeatureUtil.post(new RetryLoadRunnable(rootPageContext, exc));
                        }
                    } else {
                        // When native error handling is off, the error is given to the page's
                        // ErrorSink with the current time, if a sink exists. A report runnable is
                        // posted either way.
                        ErrorSink errorSink = rootPageContext.getErrorSink();
                        if (errorSink != null) {
                            long jCurrentTimeMillis = System.currentTimeMillis();
                            ((ErrorSinkImpl) errorSink).reportError(jCurrentTimeMillis, exc);
                        }
                        FeatureUtil.post(new ReportExceptionRunnable(rootPageContext, exc));
                    }
                }
            }
        }
        // Once per exception, with or without roots, and with the instance-wide context.
        if (KdsConfig.isKdsExceptionForUei()) {
            KrnErrorListener krnErrorListener = KrnManager.getInstance().getInstanceConfig().getErrorListener();
            if (krnErrorListener != null) {
                // CaughtExceptionCore has ordinal 2, the code the listener receives here.
                krnErrorListener.onError(ExceptionType.CaughtExceptionCore.ordinal(), instancePageContext, exc);
            }
        }
        KrnLogger.error("Native exception has reported. " + instancePageContext, exc);
        // A JavascriptException stops here and is not sent to analytics. Any other exception is
        // formatted and reported as krn_native_exception.
        if (exc instanceof JavascriptException) {
            return;
        }
        AnalyticsHub analyticsHub = AnalyticsHub.INSTANCE;
        String formattedException = ExceptionFormatter.format(exc);
        analyticsHub.report("krn_native_exception", new NativeExceptionEvent(instancePageContext, formattedException));
    }
}
