package krnevents;

import krncontext.PageContext;

/**
 * The "krn_page_error" report: the page's bundle and component (when a page is known), the error
 * message, and whether the page was ready and its load completed (null when unknown).
 */
public class PageErrorEvent {
    public final String bundleId;
    public final String componentName;
    public final String errorMessage;
    public boolean ready;
    public Boolean loadCompleted;

    public PageErrorEvent(PageContext krnContext, String errorMessage) {
        this.bundleId = krnContext != null ? krnContext.getBundleId() : null;
        this.componentName = krnContext != null ? krnContext.getComponentName() : null;
        this.errorMessage = errorMessage;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLoadCompleted(Boolean loadCompleted) {
        this.loadCompleted = loadCompleted;
    }
}
