/*
 * Contract for a payment provider: authorize with third-party auth parameters, then bind an
 * account, each result delivered as an Observable.
 */
package app.pay.withdraw;

import io.reactivex.Observable;

import payauth.ThirdPartyAuthResult;

import paymodel.BindResult;

public interface PayProvider {
    Observable<ThirdPartyAuthResult> authorize(String authParams);
    Observable<BindResult> bindAccount(String account, String securityInfo);
}
