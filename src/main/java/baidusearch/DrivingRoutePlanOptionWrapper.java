/*
 * Wraps a Baidu SDK driving route option so that code written against IDrivingRoutePlanOption can
 * carry it, and the field hands it back.
 */
package baidusearch;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;

import com.kwai.library.widget.map.search.IDrivingRoutePlanOption;

/**
 * Driving route options backed by the Baidu SDK.
 */
public class DrivingRoutePlanOptionWrapper implements IDrivingRoutePlanOption {
    public final DrivingRoutePlanOption option;

    public DrivingRoutePlanOptionWrapper(DrivingRoutePlanOption option) {
        this.option = option;
    }
}
