package hook;

import com.kuaishou.krn.KrnManager;

/** Checks that the KRN implementation is there: the manager can be had. */
public final class ImplChecker {
    private ImplChecker() {
    }

    public static void check() {
        if (KrnManager.getInstance() == null) {
            throw new IllegalStateException("KRN is not available");
        }
    }
}
