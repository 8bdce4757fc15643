package com.kuaishou.gifshow.kswebview;

/**
 * The web core helper service, registered as a singleton (id -1436040059) in the IOC tables.
 */
public class WebViewHelper {
}
