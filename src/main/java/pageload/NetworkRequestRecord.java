package pageload;

/** A slow request of a page load: what was asked for, and how long it took (ms). */
public class NetworkRequestRecord {
    public final String requestUrl;
    public final String params;
    public final String downloadUrl;
    public final String url;
    public final long requestTime;

    public NetworkRequestRecord(String requestUrl, String params, String downloadUrl, String url, long requestTime) {
        this.requestUrl = requestUrl;
        this.params = params;
        this.downloadUrl = downloadUrl;
        this.url = url;
        this.requestTime = requestTime;
    }
}
