package com.kuaishou.gifshow.kswebview;

/**
 * The web core plug-in (id -1717725018): its start-up module, its version and load state.
 */
public interface KsWebViewPlugin extends KsWebViewProvider, KsWebViewService, KrnHub {
}
