package com.facebook.react.views.nsr.uimanager;

/**
 * Why a page's native pre-render (NSR) from the disk cache failed, in the order of its steps; the
 * ordinal is the profile's failedType (-1 when nothing failed). A failed read of the cached
 * snapshot is 0, as NsrProfileData.updatePerfData also writes it.
 */
public enum NsrFailedType {
    GET_CACHE_FAILED,
    DESERIALIZE_FAILED,
    VERSION_NOT_SUPPLY_NSR,
    NSR_EXCEPTION
}
