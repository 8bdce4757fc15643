// Stands in for the Baidu map SDK (not served by any registry): a polyline overlay.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}
