package hyrecord;

/** One web request's offline-package match: the url and, when matched, the package and served file; else why not. */
public class HyRecord {
    public String url = "";
    public String hyId = "";
    public int hyVersion;
    public int loadType;
    public String filepath;
    public String statusCode;
    public String matchFailMsg;

    /** A record of a request served from a package. */
    public boolean isPackageRecord() {
        return hyId != null && !hyId.isEmpty() && matchFailMsg == null;
    }
}
