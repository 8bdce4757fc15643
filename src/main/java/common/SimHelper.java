package common;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;

import app.util3.SimCardUtil;

/**
 * Finds the SIM subscription that carries mobile data. Each lookup gives -1 when it is unknown.
 */
public final class SimHelper {

    private SimHelper() {
    }

    /** The default data subscription id, or -1. */
    public static int getDataSubId(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return -1;
        }
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }

    /** The SIM slot of the default data subscription, or -1. */
    public static int getDataSlotId(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return -1;
        }
        return SubscriptionManager.getSlotIndex(SubscriptionManager.getDefaultDataSubscriptionId());
    }

    /** The subscription id of the SIM in the slot, or -1. */
    public static int getSubIdForSlot(int slotId, Context context) {
        return SimCardUtil.getSubId(context, slotId);
    }
}
