package baidusearch;

import com.baidu.mapapi.search.route.WalkingRoutePlanOption;

import mapsearch.WalkingRoutePlanOptionApi;

/**
 * Walking route options backed by the Baidu SDK.
 */
public class WalkingRoutePlanOptionWrapper implements WalkingRoutePlanOptionApi {
    public final WalkingRoutePlanOption option;

    public WalkingRoutePlanOptionWrapper(WalkingRoutePlanOption option) {
        this.option = option;
    }
}
