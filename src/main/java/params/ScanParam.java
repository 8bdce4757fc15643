package params;

import java.io.Serializable;

/** What the caller of the scan page asks for: its source, texts and whether the page closes. */
public class ScanParam implements Serializable {
    /** "" when the caller names no page: the page source that logs show for it (PageSourceUtil). */
    public String mScanPageSource = "";
    public String mScanPageTitle;
    public String mScanPageDes;
    public boolean mScanHideLeftBotBtn;
    public boolean mIsForceCloseScanPage;
    public int mActivityType;

    /** Builds the request of a scan; an unset builder gives the default scan page. */
    public static class Builder {
        public String scene = "";
        public int activityType;
        public String pageTitle;
        public String pageDes;
        public boolean hideLeftBotBtn;
        public boolean needCallBack;
        public java.util.List<String> targetHandlerActionList;
        public boolean forceCloseScanPage;

        public Builder setScene(String scene) {
            this.scene = scene;
            return this;
        }

        public ScanParam build() {
            ScanParam scanParam = new ScanParam();
            scanParam.mScanPageSource = scene;
            scanParam.mActivityType = activityType;
            scanParam.mScanPageTitle = pageTitle;
            scanParam.mScanPageDes = pageDes;
            scanParam.mScanHideLeftBotBtn = hideLeftBotBtn;
            scanParam.mIsForceCloseScanPage = forceCloseScanPage;
            return scanParam;
        }
    }
}
