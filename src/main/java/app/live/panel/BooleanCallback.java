package app.live.panel;

/**
 * A single boolean result, used for float visibility changes.
 */
public interface BooleanCallback {

    /**
     * Boolean 回调
     *
     * @param value 回调结果
     */
    void onResult(boolean value);
}
