package com.kwai.library.widget.map.search;

/**
 * The options of a driving route search.
 */
public interface IDrivingRoutePlanOption {
}
