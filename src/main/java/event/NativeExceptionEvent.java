package event;

import krncontext.PageContext;

/**
 * The "krn_native_exception" report: the page's bundle and component (when a page is known) and
 * the exception written out.
 */
public class NativeExceptionEvent {
    public final String bundleId;
    public final String componentName;
    public final String exception;

    public NativeExceptionEvent(PageContext krnContext, String exception) {
        this.bundleId = krnContext != null ? krnContext.getBundleId() : null;
        this.componentName = krnContext != null ? krnContext.getComponentName() : null;
        this.exception = exception;
    }

    /** The same report for a page as the load-time reporter knows it. */
    public NativeExceptionEvent(page.PageContext pageContext, String exception) {
        this.bundleId = pageContext != null ? pageContext.getBundleId() : null;
        this.componentName = pageContext != null ? pageContext.getComponentName() : null;
        this.exception = exception;
    }
}
