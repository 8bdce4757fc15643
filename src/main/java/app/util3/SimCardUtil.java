/*
 * Telephony helpers for SIM presence, network operator code and subscription ids, plus a wildcard
 * string matcher. hasSimCard checks the privacy consent gate before reading any telephony state,
 * and the calls taking a subscription or slot argument go through DevToolsBridge.invoke by method
 * name, with failures printed and turned into a fallback value.
 */
package app.util3;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.velbeno.utility.KLogger;

import androidx.annotation.NonNull;
import common.SimHelper;
import privacy.PermissionGate;
import reflection.DevToolsBridge;

public final class SimCardUtil {

    public static boolean hasSimCard(Context context) {
        // Without consent the method returns false before any system service is read.
        if (!PermissionGate.isAgreed()) {
            KLogger.d("PhoneNumUtil", "hasSimCard 返回 false， 用户未同意隐私协议");
            return false;
        }
        TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int simState = tm.getSimState();
        // Only ABSENT and UNKNOWN count as no card; every other state, locked or ready, yields
        // true.
        boolean result = true;
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false;
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        return result;
    }

    public static String getNetworkOperator(Context context, int defaultDataSubscription) {
        // Any exception, including a failed cast of the result, is printed and leaves the empty
        // string as the result.
        String networkOperator = "";
        try {
            TelephonyManager tm =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            networkOperator =
                    (String)
                            DevToolsBridge.invoke(
                                    tm,
                                    "getNetworkOperator",
                                    defaultDataSubscription);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return networkOperator;
    }

    public static int getSubId(Context context, int slotId) {
        // Below API 22, or when the call returns null or fails, the result is -1; an empty array
        // throws inside the try and also gives -1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            SubscriptionManager subManager =
                    (SubscriptionManager)
                            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            try {
                Object object =
                        DevToolsBridge.invoke(
                                subManager,
                                "getSubId",
                                slotId);
                if (object != null) {
                    int[] subId = (int[]) object;
                    return subId[0];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static int getDefaultSubId(Context context) {
        // Falls back from the data subscription id to the id of the data slot; when both lookups
        // give -1 the result stays -1.
        int subId = SimHelper.getDataSubId(context);
        if (subId == -1) {
            int slotId = SimHelper.getDataSlotId(context);
            if (slotId != -1) {
                subId = SimHelper.getSubIdForSlot(slotId, context);
            }
        }
        return subId;
    }

    /**
     * Requires equal lengths and at least one '*'; then input only has to contain the text before
     * the first '*' and the text after the last one, anywhere and in any order. E.g. "ab*d"
     * matches "abcd", while "abc" never matches "abc" because it has no '*'.
     */
    public static boolean matchesWildcard(@NonNull String wildcard, @NonNull String input) {
        if (wildcard.length() != input.length()) {
            return false;
        }
        if (wildcard.contains("*")) {
            int index = wildcard.indexOf('*');
            String prefix = wildcard.substring(0, index);
            String suffix = wildcard.substring(wildcard.lastIndexOf('*') + 1);
            return input.contains(prefix) && input.contains(suffix);
        }
        return false;
    }
}
