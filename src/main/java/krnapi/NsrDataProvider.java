package krnapi;

import java.util.Map;

/**
 * Gives an NSR page its measure specs and its default first-screen data, by bundle and component
 * (nsr.core.NsrRegistry looks one up by "bundleId_componentName").
 */
public interface NsrDataProvider {
    int getWidthMeasureSpec();

    int getHeightMeasureSpec();

    /** Told whether the NSR render succeeded. */
    void onComplete(boolean success);

    /** The default data now, or null; data that comes later goes to callback. */
    Map<String, Object> buildDefaultData(String bundleId, String componentName, int id, PageLoadRecord callback);
}
