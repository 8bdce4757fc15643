// Stands in for the Baidu map SDK (not served by any registry): an animation of a marker.
package com.baidu.mapapi.animation;

public abstract class Animation {
}
