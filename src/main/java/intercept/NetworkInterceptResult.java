package intercept;

/** The reply of a request sent over the long connection instead of HTTP: status and body. */
public class NetworkInterceptResult {
    public int code;
    public String body;

    public NetworkInterceptResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
