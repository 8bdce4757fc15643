/*
 * Runs the Alipay withdrawal flow on BasePayProvider. authorize runs the SDK authorization task
 * and turns its AuthResult into a ThirdPartyAuthResult. bindAccount fetches the "alipay" auth
 * params from the account service, hands the response body to AlipayAuthMapper, and then runs
 * BindAccountMapper with the account and security info.
 */
package com.velbeno.gateway.pay.withdraw;

import android.text.TextUtils;

import app.pay.withdraw.AlipayAuthMapper;
import app.pay.withdraw.AlipayAuthTask;
import app.pay.withdraw.BasePayProvider;
import app.pay.withdraw.BindAccountMapper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import payauth.ThirdPartyAuthResult;
import paycore.PayContext;
import paymodel.AuthRequest;
import paymodel.AuthResult;
import paymodel.BindResult;
import payservice.AccountService;

/**
 * Withdrawal account at Alipay: authorizes through the Alipay SDK, and binds the account with
 * the auth code that the authorization gives.
 */
public class AlipayProvider extends BasePayProvider {

    public AlipayProvider(PayContext payContext) {
        super(payContext);
    }

    @Override
    public Observable<ThirdPartyAuthResult> authorize(String authParams) {
        // fromCallable runs the task only when the stream is subscribed, and subscribeOn puts that
        // call and the mapping after it on the IO scheduler.
        return Observable.fromCallable(new AlipayAuthTask(this, authParams))
                .subscribeOn(Schedulers.io())
                .map(AlipayProvider::toAuthResult);
    }

    @Override
    public Observable<BindResult> bindAccount(String account, String securityInfo) {
        // observeOn moves AlipayAuthMapper and BindAccountMapper onto the IO scheduler, whatever
        // thread the params response arrives on.
        return AccountService.getApi().getAuthParams("alipay")
                .map(response -> response.body())
                .observeOn(Schedulers.io())
                .map(new AlipayAuthMapper(this))
                .flatMap(new BindAccountMapper(this, account, securityInfo));
    }

    private static ThirdPartyAuthResult toAuthResult(AuthResult result) {
        // Both checks must match, and TextUtils.equals treats null as a mismatch. For example,
        // status "9000" with code "202" gives a failed result that keeps only the memo and drops
        // the auth code.
        if (TextUtils.equals(result.getResultStatus(), "9000") && TextUtils.equals(result.getResultCode(), "200")) {
            return new ThirdPartyAuthResult(result.getAuthCode(), 1, result.getMemo());
        }
        return ThirdPartyAuthResult.fail(null, result.getMemo());
    }
}
