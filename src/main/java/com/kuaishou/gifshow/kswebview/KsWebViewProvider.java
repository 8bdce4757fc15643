package com.kuaishou.gifshow.kswebview;

import com.kwai.framework.init.InitModule;

/**
 * The web core plug-in as the start-up registry sees it: the module that starts the core.
 */
public interface KsWebViewProvider {
    InitModule getModule();
}
