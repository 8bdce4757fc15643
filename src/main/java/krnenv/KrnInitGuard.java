package krnenv;

import krnlog.KrnLog;

/**
 * Notes uses of KRN before it is initialised, by the place that used it.
 */
public final class KrnInitGuard {
    public static final KrnInitGuard INSTANCE = new KrnInitGuard();

    private KrnInitGuard() {
    }

    public void check(String place) {
        KrnLog.warn("KRN used before initialisation: " + place);
    }
}
