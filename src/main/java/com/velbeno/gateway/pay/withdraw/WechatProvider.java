/*
 * Runs the WeChat authorize and bind steps through a screen started for a result. Each call builds
 * an ACTION_AUTH intent, starts it under REQUEST_CODE with a callback wrapping a new
 * PublishSubject, and returns that subject. A PublishSubject does not replay, so the caller must
 * subscribe before the result comes back.
 */
package com.velbeno.gateway.pay.withdraw;

import android.content.Intent;

import app.pay.withdraw.BasePayProvider;
import app.pay.withdraw.ThirdPartyAuthCallback;
import app.pay.withdraw.WechatBindCallback;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import payauth.ThirdPartyAuthResult;
import paycore.PayContext;
import paymodel.BindResult;

/**
 * Withdrawal account at WeChat: opens the WeChat authorization page for a result (request
 * 4369), which answers the auth result or the bind result.
 */
public class WechatProvider extends BasePayProvider {

    public static final int REQUEST_CODE = 4369;
    public static final String ACTION_AUTH = "com.velbeno.gateway.pay.action.WECHAT_AUTH";

    public WechatProvider(PayContext payContext) {
        super(payContext);
    }

    @Override
    public Observable<ThirdPartyAuthResult> authorize(String authParams) {
        PublishSubject<ThirdPartyAuthResult> subject = PublishSubject.create();
        Intent intent = new Intent(ACTION_AUTH).putExtra("authParams", authParams);
        // The screen is started before this method returns; only subscribers attached by the time
        // the callback emits receive its value.
        payContext.startActivityForCallback(intent, REQUEST_CODE, new ThirdPartyAuthCallback(subject));
        return subject;
    }

    @Override
    public Observable<BindResult> bindAccount(String account, String securityInfo) {
        PublishSubject<BindResult> subject = PublishSubject.create();
        // Binding reuses the auth action, but the intent carries account and securityInfo in place
        // of authParams, and a WechatBindCallback handles the answer.
        Intent intent = new Intent(ACTION_AUTH).putExtra("account", account).putExtra("securityInfo", securityInfo);
        payContext.startActivityForCallback(intent, REQUEST_CODE, new WechatBindCallback(subject));
        return subject;
    }
}
