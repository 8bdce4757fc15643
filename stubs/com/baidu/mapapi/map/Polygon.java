// Stands in for the Baidu map SDK (not served by any registry): a polygon overlay.
package com.baidu.mapapi.map;

public final class Polygon extends Overlay {
}
