package krnapi;

import java.util.Map;

/** Receives an NSR page's default data that an NsrDataProvider loads later. */
public interface PageLoadRecord {
    void onDataLoaded(Map<String, Object> record);

    void onDataUpdated(Map<String, Object> record);
}
