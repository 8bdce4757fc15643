/*
 * Handles a failed third-platform bind request from an RxJava stream. It logs an error stat built
 * from the channel, then branches on the error. A KwaiException with code 546 goes to the
 * presenter's handleBindError, with a platform picked from the clicked view. Any other error that
 * is not an AntispamException goes to a new ProgressCallback.
 */
package app.accountsecurity;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.network.exception.AntispamException;
import com.velbeno.login.userlogin.presenter.accountsecurity.BindThirdPlatformPresenter;
import com.velbeno.retrofit.model.KwaiException;

import accountlog.BindStatHelper;
import app.feed.log.AnalyticsReporter;
import errors.ProgressCallback;
import io.reactivex.functions.Consumer;

/**
 * Error handler for the platform request. The error stat is logged first, for every error type;
 * an error other than 546 or antispam is shown in a toast.
 */
public final class BindErrorConsumer implements Consumer {
    /**
     * Channel, presenter and clicked view are fixed at construction and read on every call to
     * accept.
     */
    public final String channel;
    public final BindThirdPlatformPresenter presenter;
    public final View view;

    public BindErrorConsumer(BindThirdPlatformPresenter presenter, String channel, View view) {
        this.presenter = presenter;
        this.channel = channel;
        this.view = view;
    }

    @Override
    public final void accept(Object value) throws Exception {
        BindThirdPlatformPresenter presenter = this.presenter;
        String channel = this.channel;
        View view = this.view;
        // The stream must emit a Throwable; any other value fails this cast with
        // ClassCastException, which accept throws on.
        Throwable error = (Throwable) value;
        AnalyticsReporter.logStat(BindStatHelper.buildErrorParams(channel, 8, 1120, error));
        // The instanceof test runs first, so the cast to KwaiException only happens for that type;
        // a KwaiException with any other code falls to the else-if.
        if ((error instanceof KwaiException) && 546 == ((KwaiException) error).mErrorCode) {
            BindThirdPlatformPresenter.PlatformName platformName;
            // Only a view whose id is qq_nick_name selects QQ; every other view, including one
            // with no id, selects WECHAT.
            if (R.id.qq_nick_name == view.getId()) {
                platformName = BindThirdPlatformPresenter.PlatformName.QQ;
            } else {
                platformName = BindThirdPlatformPresenter.PlatformName.WECHAT;
            }
            presenter.handleBindError(platformName);
        } else if (!(error instanceof AntispamException)) {
            new ProgressCallback().accept(error);
        }
    }
}
