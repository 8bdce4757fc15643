package panel;

import params.ScanParam;

/**
 * What the home menu opens: the QR scan page, with the menu's tag as the page's source (the scan
 * handlers read TAG_FROM_HOME_MENU from it).
 */
public class PanelParams {

    public static class Builder extends ScanParam.Builder {
        private String tag;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        @Override
        public ScanParam build() {
            ScanParam scanParam = super.build();
            scanParam.mScanPageSource = tag;
            return scanParam;
        }
    }
}
