// Stands in for the Baidu map SDK (not served by any registry): a marker fade through the given alpha values.
package com.baidu.mapapi.animation;

public class AlphaAnimation extends Animation {
    final float[] values;

    public AlphaAnimation(float... values) {
        this.values = values;
    }
}
