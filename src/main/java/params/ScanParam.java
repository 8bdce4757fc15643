package params;

import java.io.Serializable;

/** What the caller of the scan page asks for: its source, texts and whether the page closes. */
public class ScanParam implements Serializable {
    public String mScanPageSource;
    public String mScanPageTitle;
    public String mScanPageDes;
    public boolean mScanHideLeftBotBtn;
    public boolean mIsForceCloseScanPage;
    public int mActivityType;

    /** Builds the request of a scan; an unset builder gives the default scan page. */
    public static class Builder {
        public ScanParam build() {
            return new ScanParam();
        }
    }
}
