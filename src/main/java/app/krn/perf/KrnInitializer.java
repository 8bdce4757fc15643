package app.krn.perf;

import com.velbeno.utility.Log;

/**
 * KRN start-up on the host side; records which caller asked for KRN.
 */
public class KrnInitializer {
    private static final KrnInitializer INSTANCE = new KrnInitializer();

    public static KrnInitializer getInstance() {
        return INSTANCE;
    }

    public void logCallSource(String source) {
        Log.info("ReactNative-KrnInitializer", "KrnInitializer call source: " + source);
    }
}
