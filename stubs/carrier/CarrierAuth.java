package carrier;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the carriers' one-key login SDK, which asks the SIM's network for a login token of
 * the phone number. No carrier network is rebuilt: the operator is read from the SIM as the SDK
 * does, and no token, access code or masked number is ever given, so a carrier login finds no
 * phone to log in with.
 */
public final class CarrierAuth {
    private CarrierAuth() {
    }

    /** The SIM's operator code (such as "46000"), or "" without a SIM. */
    public static String getIspType(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        return operator == null ? "" : operator;
    }

    public static String getQuickLoginToken() {
        return null;
    }

    public static String getAccessCode() {
        return null;
    }
}
