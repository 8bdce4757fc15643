package onekeylogin;

import android.content.Context;

import carrier.CarrierAuth;

/** Carrier one-key login needs a carrier: the SIM must name its operator. */
public final class OneKeyLoginSupport {
    private OneKeyLoginSupport() {
    }

    public static boolean isSupported(Context context) {
        return !CarrierAuth.getIspType(context).isEmpty();
    }
}
