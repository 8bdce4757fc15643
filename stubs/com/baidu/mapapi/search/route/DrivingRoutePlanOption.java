// Stands in for the Baidu map SDK (not served by any registry): the options of a route search (Driving).
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
}
