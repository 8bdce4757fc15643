// Stands in for the Baidu map SDK (not served by any registry): the options of a route search (Walking).
package com.baidu.mapapi.search.route;

public class WalkingRoutePlanOption {
}
