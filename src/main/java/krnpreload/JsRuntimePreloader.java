package krnpreload;

/**
 * Starts a JS runtime for each JS framework ahead of the first page.
 */
public final class JsRuntimePreloader {
    public static final JsRuntimePreloader INSTANCE = new JsRuntimePreloader();

    private JsRuntimePreloader() {
    }
}
