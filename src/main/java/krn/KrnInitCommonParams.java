package krn;

import com.velbeno.utility.Log;

/**
 * The payment side's log (payverify/PayVerifyProvider): info lines under a tag.
 */
public final class KrnInitCommonParams {
    private static final KrnInitCommonParams INSTANCE = new KrnInitCommonParams();

    private KrnInitCommonParams() {
    }

    public static KrnInitCommonParams getInstance() {
        return INSTANCE;
    }

    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }
}
