package kds.config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the engine's feature flags (ReactFeatureFlags of
 * the in-house fork), set by KrnManager from switches and AB config at start-up.
 */
public final class c0_2 {
    public static boolean k;
    public static boolean a0;
    public static boolean h0;
    public static boolean q0;
    public static boolean s0;
    public static boolean r0;
    public static boolean b;
    public static boolean n;
    public static boolean a;
    public static boolean i;
    public static boolean R;
    public static boolean u;
    public static boolean W;
    public static boolean v;
    public static boolean N;
    public static boolean x;
    public static boolean y;
    public static boolean g;
    public static boolean A;
    public static boolean d;
    public static boolean K;
    public static boolean Y;
    public static boolean X;
    public static boolean Z;
    public static boolean i0;
    public static boolean q;
    public static boolean r;
    public static boolean w;
    public static boolean j0;
    public static boolean k0;
    public static boolean o0;
    public static boolean E0;
    public static boolean F0;
    public static boolean G0;
    public static boolean H0;
    public static hb.SnapshotConfig o;
    public static String p0;
    public static String z0;
    public static List N0;
    public static final AtomicBoolean f = new AtomicBoolean(false);
    public static final AtomicBoolean d0 = new AtomicBoolean(false);

    private c0_2() {
    }
}
