package com.kuaishou.gifshow.kswebview;

/**
 * The web core plug-in as the web view info sees it: the core's version and whether it is used.
 */
public interface KsWebViewService {
    String getVersion();

    boolean isEnabled();
}
