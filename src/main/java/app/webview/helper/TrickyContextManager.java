package app.webview.helper;

/**
 * Where TrickyContextWrapper finds its config: the cached one, else the remote value of configKey.
 */
public final class TrickyContextManager {
    public static final String configKey = "yoda_tricky_context_config";
    public static TrickyContextConfig config;
}
