package com.kuaishou.krn.delegate;

import com.kuaishou.krn.widget.react.KrnReactRootView;

/**
 * Runs one KRN page in its container: it owns the page's root view.
 */
public interface KrnDelegate {
    KrnReactRootView getReactRootView();
}
