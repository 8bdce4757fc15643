package sample;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The disk cache's sampling config. Only DiskCacheManager's all-defaults instance exists in the
 * program, and no code reads its values, so it keeps none.
 */
public class SampleParams {

    public SampleParams(Object path, float f1, float f2, float f3, float f4, float f5, int i1, Object o1,
            int i2, int i3, int i4, Object o2, int mask, DefaultConstructorMarker marker) {
    }
}
