package loginbase;

import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.util.ActivityPendingLaunchUtil;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.retrofit.model.KwaiException;

import device.DeviceInfo;

import env.AppEnvironment;

import event.LoginSuccessEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Map;

import login.LoginReporter;

import loginmodel.LoginResponse;

import toast.ToastHelper;

/**
 * The steps that the login flows (login.flow) share: a fresh key pair for the request, the common
 * form fields, saving the answer as the current user and telling the app, and reporting failures.
 */
public class LoginHelper {
    /** A new RSA key pair, made off the main thread. */
    public Observable<KeyPair> getKeyPair() {
        return Observable.fromCallable(() -> {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        }).subscribeOn(Schedulers.computation());
    }

    public Observable<KeyPair> generateKeyPair() {
        return getKeyPair();
    }

    /** The service whose tokens the login asks for, unless the caller named one. */
    public void addCommonParams(Map<String, String> params) {
        if (!params.containsKey("sid")) {
            params.put("sid", AppEnvironment.getServiceId());
        }
    }

    public void fillCommonParams(Map<String, String> params) {
        addCommonParams(params);
    }

    /**
     * Saves the logged-in user and its tokens as the current user (and among this device's
     * accounts), and the device's quick-login token.
     */
    public void cacheLoginResponse(LoginResponse response) {
        QCurrentUser.ME.startEdit()
                .setId(response.mUserId)
                .setName(response.mUserName)
                .setPassToken(response.mPassToken)
                .setApiServiceToken(response.mServiceToken)
                .commitChanges();
        app.login3.LoginHelper.INSTANCE.onUserInfoUpdated();
        if (response.mQuickLoginToken != null) {
            DeviceInfo.setQuickLogin(response.mUserId, response.mQuickLoginToken, response.mQuickLoginExpireTime);
        }
    }

    public void notifyLoginSuccess(LoginResponse response) {
        RxBus.INSTANCE.post(new LoginSuccessEvent());
    }

    public void saveLoginResponse(LoginResponse response) {
        cacheLoginResponse(response);
        notifyLoginSuccess(response);
    }

    /** Saves the user that another login (the QR-login plugin's) logged in, as saveLoginResponse does. */
    public void fillLoginInfo(LoginResponse response) {
        cacheLoginResponse(response);
    }

    public void updateLoginInfo(LoginResponse response) {
        notifyLoginSuccess(response);
    }

    /** Copies the server's new-platform-user flag onto the current user. */
    public void markNewThirdPartyUser(LoginResponse response) {
        QCurrentUser.ME.startEdit().setIsNewThirdPartyPlatformUser(response.mIsNewThirdPlatformUser).commitChanges();
    }

    /**
     * Ends a finished login on its page: the page closes with RESULT_OK and the login answer under
     * "LOGIN_USER_RESULT". The pending category names the page a new platform user waits for.
     */
    public static void completeLogin(GifshowActivity activity, LoginResponse response, boolean keepPage,
            ActivityPendingLaunchUtil.PendingCategory pendingCategory, String extra, boolean silent) {
        Intent data = new Intent();
        data.putExtra("LOGIN_USER_RESULT", response);
        activity.setResult(-1, data);
        if (!keepPage) {
            activity.finish();
        }
    }

    /** Reports a failed login of the given source. */
    public static void handleError(Throwable error, int source) {
        handleLoginError(error, source);
    }

    /**
     * Reports a failed login of the given source; a service answer with a message is shown to the
     * user, and true says so. Other errors are left to the caller.
     */
    public static boolean handleLoginError(Throwable error, int source) {
        boolean answered = error instanceof KwaiException && ((KwaiException) error).mErrorMessage != null;
        LoginReporter.reportApiError("login source " + source,
                error instanceof KwaiException ? ((KwaiException) error).getErrorCode() : null, error.getMessage(), null);
        if (answered) {
            ToastHelper.show(0, ((KwaiException) error).mErrorMessage);
        }
        return answered;
    }
}
