// Stands in for the Baidu map SDK (not served by any registry): a marker scale through the given factors.
package com.baidu.mapapi.animation;

public class ScaleAnimation extends Animation {
    final float[] values;

    public ScaleAnimation(float... values) {
        this.values = values;
    }
}
