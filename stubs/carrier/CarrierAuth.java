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

    /** The SIM's number as the carrier shows it (masked); none is ever known here. */
    public static String getMaskedPhone() {
        return null;
    }

    /**
     * Asks the carrier for the SIM's (masked) number ahead of a one-key login. No carrier network
     * answers here, so the listener hears at once that it failed.
     */
    public static void prefetchNumber(Context context, onekey.OneKeyLoginListener listener, int type) {
        listener.onResult(false, null, "carrier number prefetch unavailable");
    }

    /**
     * Asks the carrier to authorise the SIM's number. No carrier network answers here, so the
     * listener hears at once that it failed.
     */
    public static void startOneKeyAuth(Context context, onekey.OneKeyLoginListener listener, int type) {
        listener.onResult(false, null, "carrier authorisation unavailable");
    }
}
