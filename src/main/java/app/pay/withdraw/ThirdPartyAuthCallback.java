/*
 * Bridges an activity result into an RxJava PublishSubject for third-party authorization.
 * onActivityResult reads the ThirdPartyAuthResult stored under "KEY_AUTH_RESULT" when the request
 * code is WechatProvider.REQUEST_CODE and data is present, and otherwise builds a failure result.
 */
package app.pay.withdraw;

import android.content.Intent;

import payauth.ThirdPartyAuthResult;

import callback.ActivityResultListener;

import com.velbeno.gateway.pay.withdraw.WechatProvider;

import payservice.PayLogger;

import util.IntentUtils;

public final class ThirdPartyAuthCallback implements ActivityResultListener {

    public final io.reactivex.subjects.PublishSubject emitter;

    public ThirdPartyAuthCallback(io.reactivex.subjects.PublishSubject emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ThirdPartyAuthResult result;
        // resultCode is not consulted; a different request code or a null Intent always produces
        // the failure result.
        if (requestCode == WechatProvider.REQUEST_CODE && data != null) {
            result = (ThirdPartyAuthResult) IntentUtils.getSerializableExtra(data, "KEY_AUTH_RESULT");

            PayLogger.d("authThirdAccount, result= " + result.mResult + ", error_code= "
                    + result.mErrorCode + ", error_msg=" + result.mErrorMsg);

        } else {
            PayLogger.d("authThirdAccount, error result");
            result = ThirdPartyAuthResult.fail(null, "");
        }

        // The subject gets exactly one item and then completes, so subscribers see a single
        // result; once completed, a PublishSubject ignores later onNext calls from repeated
        // callbacks.
        emitter.onNext(result);
        emitter.onComplete();
    }
}
