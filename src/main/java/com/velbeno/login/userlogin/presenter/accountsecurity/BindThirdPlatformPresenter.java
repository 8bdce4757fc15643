package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.http.response.BindedPlatformInfoResponse;

import app.accountsecurity.BindFailPopupListener;
import app.accountsecurity.ChannelClickListener;
import app.accountsecurity.PlatformInfoLoadConsumer;
import app.login5.LoginApi;
import com.kwai.framework.model.router.RouteType;
import dialog.PopupDialog;
import dialog.PopupHelper;
import login3.MerchantNetworkConfig;
import network.FactoryRegistry;
import route.RouteDefinition;
import io.reactivex.android.schedulers.AndroidSchedulers;
import util.ViewBinder;

/**
 * The WeChat and QQ rows of the account-security page: each shows the bound account's name, or
 * its bind button while none is bound. The bound platforms are loaded on bind.
 */
public class BindThirdPlatformPresenter extends PresenterV2 {
    /** The platform of a bind that failed. */
    public enum PlatformName {
        WECHAT, QQ
    }

    public TextView wechatNameView;
    public View wechatBindButton;
    public TextView qqNameView;
    public View qqBindButton;
    public BindedPlatformInfoResponse.PlatformInfo wechatInfo;
    public BindedPlatformInfoResponse.PlatformInfo qqInfo;

    @Override
    public void doBindView(View view) {
        wechatNameView = ViewBinder.bind(view, R.id.wechat_nick_name);
        wechatBindButton = ViewBinder.bind(view, R.id.wechat_bind_button);
        qqNameView = ViewBinder.bind(view, R.id.qq_nick_name);
        qqBindButton = ViewBinder.bind(view, R.id.qq_bind_button);
    }

    @Override
    public void onBind() {
        addDisposable(FactoryRegistry.create(new MerchantNetworkConfig(RouteType.SYVORA_MERCHANT, RouteDefinition.DEFAULT), LoginApi.class)
                .getThirdPlatformInfo()
                .map(response -> response.body())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlatformInfoLoadConsumer(this), error -> { }));
    }

    /** The account of that platform is bound to another user: tells so, and forgets the bind. */
    public void handleBindError(PlatformName platformName) {
        String channel = platformName == PlatformName.QQ ? "qq" : "wechat";
        PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(getActivity());
        builder.setTitleText(getActivity().getText(R.string.account_bind_fail_title));
        builder.setPositiveTextRes(R.string.account_bind_fail_confirm);
        builder.setPositiveListener(new ChannelClickListener(channel));
        builder.setOnVisibilityListener(new BindFailPopupListener(this, channel));
        PopupHelper.applyMinimalStyle(builder);
    }
}
