/*
 * Handles a JavaScript exception from a React Native context. It wraps the message and extra JSON
 * data in a JavascriptException, logs it, and reports a "krn_page_error" analytics event with the
 * page's ready and load-completed state. When the KDS config flag is on, it also forwards the
 * exception to the error listener from the KrnManager instance config, tagged with the JSException
 * ordinal. Two PatchProxy hooks can each take over the remaining work.
 */
package telnelix;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.JavascriptException;
import com.kuaishou.krn.exception.ExceptionType;
import com.kwai.robust.PatchProxy;

import jserror.JsExceptionCallback;

import kds.config2.KdsConfig;

import krnmonitor.AnalyticsHub;

import krncontext.PageContext;
import krncontext.ReactInstanceProvider;

import krnevents.PageErrorEvent;

import krnlog.KrnLogger;

import com.kuaishou.krn.KrnManager;

import krnpage.KrnPage;

import util.StringUtils;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class JsExceptionHandler implements JsExceptionCallback {
    @Override
    public void onJsException(@Nullable ReactContext reactContext, boolean isFatal, @Nullable String message, @Nullable String extraData) {
        if (!PatchProxy.isSupport(JsExceptionHandler.class) || !PatchProxy.applyVoidFourRefs(reactContext, Boolean.valueOf(isFatal), message, extraData, this, JsExceptionHandler.class, "1")) {
            // The page context may be null when no page matches the React context, and each use
            // below guards for that.
            PageContext krnContext = ReactInstanceProvider.findPageContext(reactContext);
            RuntimeException javascriptException = new JavascriptException(message).setExtraDataAsJson(extraData);
            Intrinsics.checkNotNullExpressionValue(javascriptException, "exception");
            if (!PatchProxy.applyVoidTwoRefs(krnContext, javascriptException, this, JsExceptionHandler.class, "2")) {
                KrnLogger.error("JavascriptException has reported !", javascriptException);
                String localizedMessage = javascriptException.getLocalizedMessage();
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "exception.localizedMessage");
                String errorMessage = StringUtils.normalize(localizedMessage);
                KrnPage krnPage = krnContext != null ? krnContext.getKrnPage() : null;
                // Destroyed stays false when there is no page; it is only logged, not sent in the
                // event.
                boolean destroyed = false;
                if (krnPage != null) {
                    destroyed = krnPage.isDestroyed();
                }
                KrnLogger.info("krn page destroy status:" + destroyed + ", krnContext:" + krnContext);
                PageErrorEvent event = new PageErrorEvent(krnContext, errorMessage);
                // With no page context, ready is reported as false but load-completed as null, so
                // the event marks the missing context differently for the two fields.
                event.setReady(krnContext != null ? krnContext.isReady() : false);
                event.setLoadCompleted(krnContext != null ? Boolean.valueOf(krnContext.isLoadCompleted()) : null);
                AnalyticsHub.INSTANCE.report("krn_page_error", event);
                // The listener is looked up on each exception, so whichever listener the instance
                // config holds at that moment receives it.
                if (KdsConfig.isKdsExceptionForUei()) {
                    KrnLogger.info("krn_page_error");
                    KrnErrorListener listener = KrnManager.getInstance().getInstanceConfig().getErrorListener();
                    if (listener != null) {
                        listener.onError(ExceptionType.JSException.ordinal(), krnContext, javascriptException);
                    }
                }
            }
        }
    }
}
