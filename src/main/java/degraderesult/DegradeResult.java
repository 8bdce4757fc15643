package degraderesult;

/** Where a KRN page degrades to (a web page url) and the lowest app version that can run the page. */
public final class DegradeResult {
    private final String url;
    private final String version;

    public DegradeResult(String url, String version) {
        this.url = url;
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }
}
