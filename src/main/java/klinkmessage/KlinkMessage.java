package klinkmessage;

/** A request or reply carried over the long connection: URL, method, status code and body. */
public class KlinkMessage {
    public String url;
    public String method;
    public int code;
    public String body;

    public KlinkMessage(String url, String method, int code, String body) {
        this.url = url;
        this.method = method;
        this.code = code;
        this.body = body;
    }
}
