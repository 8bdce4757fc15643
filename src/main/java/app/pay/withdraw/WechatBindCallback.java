/*
 * Receives the WeChat bind outcome from an activity result and forwards it to a PublishSubject.
 * The BindResult is read from the Intent extra "result" when the request code is
 * WechatProvider.REQUEST_CODE and data is present.
 */
package app.pay.withdraw;

import android.content.Intent;

import util.IntentUtils;

import payservice.PayLogger;

import paymodel.BaseBindResult;
import paymodel.BindResult;

import callback.ActivityResultListener;

import com.velbeno.gateway.pay.withdraw.WechatProvider;

/**
 * 微信授权，绑定账户回调
 */
public final class WechatBindCallback implements ActivityResultListener {

    public final io.reactivex.subjects.PublishSubject emitter;

    public WechatBindCallback(io.reactivex.subjects.PublishSubject emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseBindResult result;
        // resultCode is ignored; any other request code or a null Intent leads to BindResult.fail
        // with an empty message.
        if (requestCode == WechatProvider.REQUEST_CODE && data != null) {
            result = (BindResult) IntentUtils.getSerializableExtra(data, "result");
            PayLogger.d("wechat bind finish, error_code= " + result.mCode + ", error_msg=" + result.mMsg);
        } else {
            PayLogger.d("wechat bind, resul invalid");
            result = BindResult.fail("");
        }
        // One item, then completion, so each subscriber receives a single bind result per
        // callback.
        emitter.onNext(result);
        emitter.onComplete();
    }
}
