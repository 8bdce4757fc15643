package baidusearch;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;

import mapsearch.BikingRoutePlanOptionApi;

/**
 * Riding route options backed by the Baidu SDK.
 */
public class BikingRoutePlanOptionWrapper implements BikingRoutePlanOptionApi {
    public final BikingRoutePlanOption option;

    public BikingRoutePlanOptionWrapper(BikingRoutePlanOption option) {
        this.option = option;
    }
}
