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
}
