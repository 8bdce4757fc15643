package com.kuaishou.krn.delegate;

import com.kuaishou.krn.widget.react.KrnReactRootView;

import krncontext.PageContext;

/**
 * Runs one KRN page in its container: it owns the page's root view.
 */
public interface KrnDelegate {
    KrnReactRootView getReactRootView();

    /** The page shown through this delegate; null before its React instance is attached. */
    default PageContext getPageContext() {
        return null;
    }

    default boolean hasActiveCatalystInstance() {
        PageContext context = getPageContext();
        return context != null && context.getReactInstanceManager() != null
                && context.getReactInstanceManager().getCurrentReactContext() != null
                && context.getReactInstanceManager().getCurrentReactContext().hasActiveCatalystInstance();
    }

    default android.view.View getRootView() {
        return getReactRootView();
    }
}
