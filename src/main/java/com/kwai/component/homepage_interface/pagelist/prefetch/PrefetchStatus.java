package com.kwai.component.homepage_interface.pagelist.prefetch;

/**
 * How a home tab's prefetch ended, as reported in HOME_DATA_PREFETCH.
 */
public enum PrefetchStatus {
    SUCCESS,
    FAIL,
    ABORT
}
