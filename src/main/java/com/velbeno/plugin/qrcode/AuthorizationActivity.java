/*
 * Runs the confirmation step of a QR-code login for a calling app that carries the same signing
 * certificate, which passes a login token, app name and icon. onCreate checks the caller's
 * signature against this app's, then either scans the token at once for a logged-in user or starts
 * a login flow whose result arrives in LoginResultListener, which scans afterwards. The confirm
 * click accepts the token; back and the left button cancel it. Scan, accept and cancel all send
 * the loginToken field, so it must be read from the intent before any of them runs.
 */
package com.velbeno.plugin.qrcode;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.search.SearchApi;

import view.binding.BindableView;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.widget.EmojiTextView;
import com.velbeno.gifshow.widget.SafeClickListener;

import env.AppEnvironment;

import app.factory.FactoryHolder;

import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import locator.ServiceLocator;

import bindphone.BindPhoneLauncher;

import app.krn.data.BaseResponse;

import qrlogin.AuthorizeErrorHandler;
import qrlogin.AuthorizeResultConsumer;
import qrlogin.CancelClickListener;
import qrlogin.LoginErrorHandler;
import qrlogin.LoginResultConsumer;
import qrlogin.LoginStateConsumer;

import response.ResponseMapper;

import signing.PackageUtils;

import util.IntentUtils;
import util.StringUtils;
import util.ViewBinder;

public class AuthorizationActivity extends GifshowActivity implements BindableView {
    public static final int RESULT_CODE_NONE = 0;
    public ProgressFragment progressFragment;
    /**
     * Filled in onCreate; loginToken is sent with every scan, accept and cancel request.
     */
    public String ownSignature, callingSignature, callingPackage, loginToken;
    public Button confirmButton;
    public ImageView appIconView;
    public ImageButton leftButton;
    public TextView nameView;
    public EmojiTextView titleView;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, AuthorizationActivity.class, "3")) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.authorization_activity);
        doBindView(getWindow().getDecorView());
        this.leftButton.setImageResource(R.drawable.authorization_back);
        this.titleView.setText(R.string.authorization_title);
        Intent intent = getIntent();
        String appName = "";
        byte[] byteArrayExtra = null;
        // Any failure reading extras or signatures is only logged; the signature check below still
        // decides, and a missing callingSignature finishes the activity.
        try {
            this.loginToken = IntentUtils.getStringExtra(intent, "qrLoginToken");
            appName = IntentUtils.getStringExtra(intent, "auth_app_name");
            byteArrayExtra = intent.getByteArrayExtra("auth_app_icon");
            // getCallingPackage() is non-null only when this activity was started for a result, so
            // a plain startActivity launch leaves no signature and is refused.
            String callingPackage = getCallingPackage();
            this.callingPackage = callingPackage;
            this.callingSignature = PackageUtils.getSignature(callingPackage, this);
            this.ownSignature = PackageUtils.getSignature(AppEnvironment.APPLICATION.getPackageName(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only callers signed with the same certificate as this app may use this page.
        if (StringUtils.isEmpty(this.callingSignature) || !StringUtils.equals(this.callingSignature, this.ownSignature)) {
            finish();
        } else {
            // Name and icon are optional extras; a missing one leaves the layout's default in
            // place.
            if (appName != null) {
                this.nameView.setText(appName);
            }
            if (byteArrayExtra != null) {
                // The icon arrives as encoded image bytes and is decoded at full size.
                this.appIconView.setImageBitmap(BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length));
            }
            // Starts disabled, and nothing in onCreate enables it, so accepting has to wait for
            // code run later.
            this.confirmButton.setEnabled(false);
            this.confirmButton.setOnClickListener(new SafeClickListener() {
                @Override
                public void doClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    // The progress dialog goes up before the accept request; its errors go to
                    // AuthorizeErrorHandler via doOnError, and the empty error consumer keeps a
                    // failure from reaching RxJava's global error handler.
                    AuthorizationActivity.this.showProgress();
                    AuthorizationActivity activity = AuthorizationActivity.this;
                    // Sends acceptQrLogin with the token and true unless PatchProxy.applyVoid
                    // reports the call handled.
                    if (!PatchProxy.applyVoid(activity, AuthorizationActivity.class, "8")) {
                        ((SearchApi) ServiceLocator.get(618677128)).acceptQrLogin(activity.loginToken, true).map(new ResponseMapper<>()).doOnError(new AuthorizeErrorHandler(activity)).subscribe(new AuthorizeResultConsumer(activity), Functions.emptyConsumer());
                    }
                }
            });
            // An already logged-in user scans the token immediately and return skips the login
            // request; otherwise a login flow starts and LoginResultListener continues once it
            // returns.
            if (QCurrentUser.ME.isLogined()) {
                showProgress();
                requestAuthorization().subscribe(new LoginResultConsumer(this), Functions.emptyConsumer());
                return;
            }
            ((BindPhoneLauncher) FactoryHolder.get(-1712118428)).createLoginRequest(this, "", "authorization_forward", RESULT_CODE_NONE, "", null, null, null, new LoginResultListener(this)).start();
        }
    }

    public void initPageConfig() {}

    @Override
    public String getUrl() {
        return "ks://authorization_page";
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, AuthorizationActivity.class, "1")) {
            return;
        }
        this.appIconView = (ImageView) ViewBinder.findView(view, R.id.auth_app_icon);
        this.leftButton = (ImageButton) ViewBinder.findView(view, R.id.left_btn);
        this.nameView = (TextView) ViewBinder.findView(view, R.id.name_tv);
        this.confirmButton = (Button) ViewBinder.findView(view, R.id.confirm_btn);
        this.titleView = (EmojiTextView) ViewBinder.findView(view, R.id.title_tv);
        // The left button cancels through CancelClickListener rather than through onBackPressed.
        ViewBinder.bindClick(view, new CancelClickListener(this), R.id.left_btn);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // Back cancels the pending token on the server, sets RESULT_CODE_NONE and finishes.
        if (!PatchProxy.applyVoid(this, AuthorizationActivity.class, "4")) {
            super.onBackPressed();
            cancelAuthorization();
            setResult(RESULT_CODE_NONE);
            finish();
        }
    }

    public final void cancelAuthorization() {
        // Fire-and-forget: both subscribe consumers are empty, so neither success nor failure of
        // the cancel reaches the user.
        if (!PatchProxy.applyVoid(this, AuthorizationActivity.class, "6")) {
            ((SearchApi) ServiceLocator.get(618677128)).cancelQrLogin(this.loginToken).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
        }
    }

    public void showProgress() {
        if (!PatchProxy.applyVoid(this, AuthorizationActivity.class, "5")) {
            // One ProgressFragment is created lazily and reused, so repeated calls show the same
            // dialog instance under the tag runner.
            if (this.progressFragment == null) {
                this.progressFragment = new ProgressFragment();
            }
            this.progressFragment.setMessage(getString(R.string.authorization_progress));
            this.progressFragment.showDialog(getSupportFragmentManager(), "runner");
        }
    }

    public final Observable<BaseResponse> requestAuthorization() {
        Object apply = PatchProxy.apply(this, AuthorizationActivity.class, "7");
        // Builds the scan request without subscribing: the response goes through ResponseMapper,
        // is bound to the activity lifecycle until DESTROY so results after teardown are dropped,
        // errors go to LoginErrorHandler, and each item reaches LoginStateConsumer before the
        // caller's subscriber.
        return apply != PatchProxyResult.class ? (Observable) apply : ((SearchApi) ServiceLocator.get(618677128)).scanQrLogin(this.loginToken).map(new ResponseMapper<>()).compose(com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY)).doOnError(new LoginErrorHandler(this)).doOnNext(new LoginStateConsumer(this));
    }
}
