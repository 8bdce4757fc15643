package ed;

import java.util.Map;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): the manager of native (first-screen) rendering;
 * a is its per-business config.
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public Map a;

    public static b_2 e() {
        return INSTANCE;
    }
}
