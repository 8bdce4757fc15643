package rank;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One page's ranking start-up params, stored as JSON (the values of the "edgeUserParameter" config)
 * and read back with Gson. No code in the program names or reads the fifteen fields: they are
 * named by their place in the constructor, and each defaults to zero, false or null.
 */
public class RankStartupParams implements Serializable {
    public String param1;
    public boolean param2;
    public boolean param3;
    public boolean param4;
    public float param5;
    public float param6;
    public int param7;
    public int param8;
    public int param9;
    public boolean param10;
    public int param11;
    public long param12;
    public String param13;
    public int param14;
    public String param15;

    public RankStartupParams() {
    }

    /** The form that the Kotlin default arguments compile to: a set bit of mask keeps that field's default. */
    public RankStartupParams(String p1, boolean p2, boolean p3, boolean p4, float p5, float p6, int p7, int p8,
            int p9, boolean p10, int p11, long p12, String p13, int p14, String p15, int mask,
            DefaultConstructorMarker marker) {
        if ((mask & 1) == 0) param1 = p1;
        if ((mask & 2) == 0) param2 = p2;
        if ((mask & 4) == 0) param3 = p3;
        if ((mask & 8) == 0) param4 = p4;
        if ((mask & 16) == 0) param5 = p5;
        if ((mask & 32) == 0) param6 = p6;
        if ((mask & 64) == 0) param7 = p7;
        if ((mask & 128) == 0) param8 = p8;
        if ((mask & 256) == 0) param9 = p9;
        if ((mask & 512) == 0) param10 = p10;
        if ((mask & 1024) == 0) param11 = p11;
        if ((mask & 2048) == 0) param12 = p12;
        if ((mask & 4096) == 0) param13 = p13;
        if ((mask & 8192) == 0) param14 = p14;
        if ((mask & 16384) == 0) param15 = p15;
    }
}
