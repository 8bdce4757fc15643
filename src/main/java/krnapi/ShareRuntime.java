package krnapi;

import com.kuaishou.krn.KrnManager;

import krncontext.PageContext;
import telnelix.KrnErrorListener;

/**
 * KRN's runtime shared by its pages (BundleManager.Companion.getShareRuntime): its exception
 * handler reports page errors to the app's KRN error listener.
 */
public final class ShareRuntime {
    private final ErrorReporter exceptionHandler = new ErrorReporter();

    public ErrorReporter getExceptionHandler() {
        return exceptionHandler;
    }

    public static final class ErrorReporter {
        /** type is an ExceptionType ordinal; nothing happens when the app has no error listener. */
        public void report(int type, PageContext pageContext, Throwable throwable) {
            KrnErrorListener listener = KrnManager.getInstance().getInstanceConfig().getErrorListener();
            if (listener != null) {
                listener.onError(type, pageContext, throwable);
            }
        }
    }
}
