package com.kuaishou.krn.delegate;

import com.kuaishou.krn.widget.react.KrnReactRootView;

import krncontext.PageContext;

/**
 * Runs one KRN page in its container: it owns the page's root view, loads the page's bundle and
 * handles the page's load failures.
 */
public abstract class KrnDelegate {
    /** How often the page's load has been retried since the last reset. */
    public int retryCount;

    public abstract KrnReactRootView getReactRootView();

    /** The page shown through this delegate: none here; a delegate that runs a page returns its context. */
    public PageContext getPageContext() {
        return null;
    }

    /** The container the page runs in; null before its context is known. */
    public krncontainer.LaunchHost getContainer() {
        PageContext context = getPageContext();
        return context == null ? null : context.getContainer();
    }

    public boolean hasActiveCatalystInstance() {
        PageContext context = getPageContext();
        return context != null && context.getReactInstanceManager() != null
                && context.getReactInstanceManager().getCurrentReactContext() != null
                && context.getReactInstanceManager().getCurrentReactContext().hasActiveCatalystInstance();
    }

    public android.view.View getRootView() {
        return getReactRootView();
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** Loads the page's bundle in the given mode; force loads it even when one is loaded. */
    public abstract void loadBundle(BundleLoadMode mode, boolean force);

    /** The page failed to load or run. */
    public abstract void handleException(Exception exception);

    /** Back to the state before the first load: no retries spent. */
    public void reset() {
        retryCount = 0;
    }
}
