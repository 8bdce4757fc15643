package com.kuaishou.gifshow.kswebview;

/**
 * Holds the web core's settings read from config.
 */
public class KsWebviewHolder {
    /**
     * How web views are created ahead of use; read from config through Gson.
     */
    public static class WebviewPreinitConfig {
    }
}
