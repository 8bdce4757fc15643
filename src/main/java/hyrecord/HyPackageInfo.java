package hyrecord;

import java.util.LinkedHashMap;
import java.util.Map;

/** What a page used of one offline package: its version, whether it was there, and the files served (url to path). */
public class HyPackageInfo {
    public final String hyId;
    public int version;
    public int loadType;
    public boolean hasConfig;
    public boolean hasPackage;
    public boolean injected;
    public int hyCacheCnt;
    public final Map<String, String> files = new LinkedHashMap<>();

    public HyPackageInfo(String hyId) {
        this.hyId = hyId;
    }

    public void addFile(String url, String path) {
        files.put(url, path);
    }
}
