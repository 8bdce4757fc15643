package kds.config;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the holder of the native delegate that the
 * engine calls back into.
 */
public final class NativeDelegateHolder {
    private static final NativeDelegateHolder INSTANCE = new NativeDelegateHolder();

    public Object nativeDelegate;

    public static NativeDelegateHolder getInstance() {
        return INSTANCE;
    }
}
