/*
 * Handles a third-party login error by its code. Code 1190 opens phone verification on a trusted
 * device through BindPhoneLauncher. Code 20129 with a message shows that message. Other server
 * codes go to LoginHelper.handleLoginError, with a network-error toast as fallback, and any other
 * Throwable shows the network toast. resultCallback gets onFailure on each path except the
 * verification launch and codes that handleLoginError reports as handled.
 */
package login.flow;

import android.app.Activity;
import android.app.Application;

import com.velbeno.retrofit.model.KwaiException;

import java.util.Map;

import app.toast.KsToast;
import com.kwai.feature.api.social.login.model.BindPhoneParams;
import loginbase.LoginHelper;
import env.AppEnvironment;
import app.factory.FactoryHolder;
import logincallback.LoginCallbackHolder;
import loginmodel.LoginResponse;
import bindphone.BindPhoneLauncher;
import com.kuaishou.llmerchant.R;

public final class ThirdPartyLoginErrorHandler implements io.reactivex.functions.Consumer {
    public final Activity activity;
    /**
     * Login parameters; the verification flow reads userId from them and passes them on to
     * LoginCallbackListener.
     */
    public final Map params;
    public final LoginCallbackHolder resultCallback;

    public ThirdPartyLoginErrorHandler(Activity activity, Map loginParams, LoginCallbackHolder loginCallbackHolder) {
        this.activity = activity;
        this.params = loginParams;
        this.resultCallback = loginCallbackHolder;
    }

    @Override
    public final void accept(Object object) {
        Activity activity = this.activity;
        Map params = this.params;
        LoginCallbackHolder resultCallback = this.resultCallback;
        Throwable throwable = (Throwable) object;
        if (throwable instanceof KwaiException) {
            KwaiException exception = (KwaiException) throwable;
            // Read before the code check, though only the 1190 branch uses it.
            LoginResponse loginResponse = (LoginResponse) exception.mResponse.getData();
            int errorCode = exception.mErrorCode;
            if (errorCode != 1190) {
                if (errorCode == 20129) {
                    String errorMessage = exception.mErrorMessage;
                    // With code 20129 but no message, control falls through to the generic path
                    // below.
                    if (errorMessage != null) {
                        KsToast.makeText(R.style.toast_style_info, errorMessage);
                        resultCallback.onFailure(throwable);
                        return;
                    }
                }
                resultCallback.onErrorCode(errorCode);
                // onErrorCode is sent first; the toast and onFailure follow only when
                // handleLoginError returns false.
                if (!LoginHelper.handleLoginError(throwable, -1)) {
                    Application application = AppEnvironment.application;
                    KsToast.makeTextRes(R.style.toast_style_info, R.string.login_network_error);
                    resultCallback.onFailure(throwable);
                }
            } else {
                // The account has to be verified on a trusted device first
                BindPhoneLauncher launcher = (BindPhoneLauncher) FactoryHolder.get(-1712118428);
                BindPhoneParams.Builder builder = new BindPhoneParams.Builder();
                builder.setPhoneNumber(loginResponse.mMobileCountryCode + loginResponse.mMobile);
                builder.setNeedVerify(true);
                builder.setVerifyTrustDeviceToken(loginResponse.mVerifyTrustDeviceToken);
                builder.setUserId((String) params.get("userId"));
                builder.setFromLogin(true);
                builder.setVerifyScene(5);
                builder.setHideSkip(true);
                builder.setVerifyType(1);
                // The verification result, under request code 4, goes to a LoginCallbackListener
                // holding the same callback and params; onFailure is not called here.
                launcher.createBindPhoneRequest(activity, builder.build()).setRequestCode(4).setResultCallback(new LoginCallbackListener(resultCallback, params)).start();
            }
        } else {
            KsToast.makeTextRes(R.style.toast_style_info, R.string.login_network_error);
            resultCallback.onFailure(throwable);
        }
    }
}
