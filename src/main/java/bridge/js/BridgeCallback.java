/*
 * Reports a bridge call's outcome as a result or as an error code and message.
 */
package bridge.js;

public interface BridgeCallback {

    // 执行成功
    void onSuccess(Object result);

    // 执行失败
    void onError(int errorCode, String errMsg);

}
