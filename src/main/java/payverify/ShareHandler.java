package payverify;

import android.app.Activity;
import android.content.Context;

import paycallback.FaceVerifyResultCallback;
import paycallback.IdentityVerifyResultCallback;
import paydata.PayVerifyData;

/**
 * What the payment side asks of verification (PayVerifyProvider): whether the device can verify a
 * face, a face check for a payment, and an identity check for a business number.
 */
public interface ShareHandler {
    boolean isAvailable(Context context);

    void share(Activity host, PayVerifyData.FaceParams request, FaceVerifyResultCallback callback);

    void identityVerify(Activity host, String bizNo, IdentityVerifyResultCallback callback);
}
