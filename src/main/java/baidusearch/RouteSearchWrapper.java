package baidusearch;

import mapsearch.RouteSearchApi;

/**
 * Route search of the Baidu map backend.
 */
public class RouteSearchWrapper implements RouteSearchApi {
}
