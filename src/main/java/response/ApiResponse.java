package response;

/**
 * One server reply: the "result" code, the "error_msg" text and the reply body parsed as T.
 * Made by network.FactoryRegistry's converter from the whole JSON reply.
 */
public class ApiResponse<T> {
    private final T mBody;
    private final int mCode;
    private final String mErrorMsg;

    public ApiResponse(T body, int code, String errorMsg) {
        mBody = body;
        mCode = code;
        mErrorMsg = errorMsg;
    }

    /**
     * A reply read outside the converter: the raw body, the status and message, and the URL it came
     * from with its request and response times (0 where not measured).
     */
    public ApiResponse(T body, int code, String errorMsg, String url, long requestTime, long responseTime) {
        this(body, code, errorMsg);
    }

    /** The HTTP response this reply came in, when the caller kept it. */
    private okhttp3.Response mRawResponse;

    public okhttp3.Response getRawResponse() {
        return mRawResponse;
    }

    /** The whole JSON reply that the body was parsed from, when a converter kept it. */
    private com.google.gson.JsonElement mRawJson;

    public com.google.gson.JsonElement rawJson() {
        return mRawJson;
    }

    public void setRawJson(com.google.gson.JsonElement rawJson) {
        mRawJson = rawJson;
    }

    public T body() {
        return mBody;
    }

    public T getData() {
        return mBody;
    }

    public Integer code() {
        return mCode;
    }

    public String errorMsg() {
        return mErrorMsg;
    }

    /** Result 1 is success; any other code is a server error. */
    public boolean isSuccess() {
        return mCode == 1;
    }
}
