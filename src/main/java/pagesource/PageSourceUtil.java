package pagesource;

import params.ScanParam;

/** The page a scan screen was opened from, as its logs name it; "" when the request names none. */
public final class PageSourceUtil {
    private PageSourceUtil() {
    }

    public static String getPageSource(ScanParam scanParam) {
        return scanParam == null || scanParam.mScanPageSource == null ? "" : scanParam.mScanPageSource;
    }
}
