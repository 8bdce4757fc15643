package kds.config;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the holder of the native delegate that the
 * engine calls back into (a).
 */
public final class m0_2 {
    private static final m0_2 INSTANCE = new m0_2();

    public Object a;

    public static m0_2 c() {
        return INSTANCE;
    }
}
