package jsbridge;

/**
 * What a page's bridge call comes back with: result 1 is success; otherwise result is the error
 * code and message says why. data carries the answer, if any.
 */
public class BridgeResult {
    /** Turns an answer or a failure into a result. */
    public static final Factory FACTORY = new Factory();

    public int result = 1;
    public String message;
    public Object data;

    public static final class Factory {
        /**
         * A native answer keeps its result and message; a bridge exception gives its code and
         * message; any other failure gives -1 with its message.
         */
        public BridgeResult fromResponse(Object response) {
            BridgeResult bridgeResult = new BridgeResult();
            if (response instanceof nativebridge.BridgeResponse) {
                nativebridge.BridgeResponse answer = (nativebridge.BridgeResponse) response;
                bridgeResult.result = answer.mResult;
                bridgeResult.message = answer.mMessage;
                bridgeResult.data = answer;
            } else if (response instanceof com.kwai.bridge.exception.BridgeInvokeException) {
                com.kwai.bridge.exception.BridgeInvokeException e = (com.kwai.bridge.exception.BridgeInvokeException) response;
                bridgeResult.result = e.getErrorCode();
                bridgeResult.message = e.getErrorMessage();
            } else if (response instanceof Throwable) {
                bridgeResult.result = -1;
                bridgeResult.message = String.valueOf(((Throwable) response).getMessage());
            }
            return bridgeResult;
        }
    }
}
