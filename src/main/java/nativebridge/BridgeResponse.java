package nativebridge;

/**
 * A native function's answer to a page: result 1 is success, with a message otherwise.
 */
public class BridgeResponse {
    public int mResult = 1;
    public String mMessage;
}
