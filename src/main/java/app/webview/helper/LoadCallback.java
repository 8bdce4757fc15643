/*
 * Callback that reports how a load ended: success, or failure with an optional reason.
 */
package app.webview.helper;

public interface LoadCallback {
    /**
     * 加载onSuccess
     */
    void onSuccess();

    /**
     * 加载onFailure,failReason为加载失败原因
     */
    void onFailure(@org.jetbrains.annotations.Nullable java.lang.String failReason);
}
