package loginbase;

import android.view.View;

import androidx.annotation.Nullable;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.retrofit.model.KwaiException;

import java.util.HashMap;
import java.util.Map;

import app.login2.ApiResult;
import callback.LoginCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import login3.LoginApiProvider;
import login.flow.PhoneLoginTask;
import loginmodel.LoginPageInfo;
import loginmodel.LoginResponse;
import model.LoginAccountParams;
import response.ResponseMapper;

/**
 * Base of the login page presenters: the injections run in onInitialize before each bind, the
 * agreement check box, and the login request of the account the page collected.
 */
public class BaseLoginPresenter extends PresenterV2 {
    /** The user-agreement check box; selected once the agreement is accepted. */
    @Nullable
    public View agreementView;

    public void onInitialize() {
    }

    @Override
    protected void doInject() {
        onInitialize();
    }

    @Override
    protected void doBindView(View rootView) {
        agreementView = rootView.findViewById(R.id.login_agreement_checkbox);
        if (agreementView == null) {
            // The phone form's check box.
            agreementView = rootView.findViewById(R.id.protocol_checkbox);
        }
        if (agreementView != null) {
            agreementView.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        }
    }

    public boolean isAgreementChecked() {
        return agreementView != null && agreementView.isSelected();
    }

    /** A login may start once the agreement is accepted. */
    public boolean isLoginAllowed() {
        return isAgreementChecked();
    }

    /** Asks the account server to send a login code (SMS type 884) to the phone number. */
    public Observable<ApiResult> requestLogin(String countryCode, String phone) {
        return LoginApiProvider.getAccountApi().sendSmsCode("kuaishou.syvora.llmerchant", countryCode, phone, 884)
                .map(new ResponseMapper<>())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the mail login (type 4) of the account the page collected. The result reaches the
     * callback on the main thread; a failure also restores the confirm button.
     */
    public void startLogin(boolean phoneLogin, LoginAccountParams accountParams, LoginPageInfo pageInfo,
            LoginCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("email", accountParams.mLoginMailAccount);
        params.put("password", accountParams.mLoginPassword);
        LoginAction action = new PhoneLoginTask();
        addDisposable(action.login((GifshowActivity) getActivity(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    response.mLoginSource = pageInfo == null ? 0 : pageInfo.mLoginSource;
                    callback.onLoginSuccess(response);
                }, error -> {
                    callback.showLoadingState();
                    if (error instanceof KwaiException) {
                        KwaiException kwaiException = (KwaiException) error;
                        callback.onLoginError(kwaiException.getErrorCode(), kwaiException.mErrorMessage);
                    } else {
                        callback.onLoginError(-1, error.getMessage());
                    }
                }));
    }

    /**
     * Logs in through a third-party platform (7 is Weibo) from this page. With no callback, a
     * successful login closes the page with RESULT_OK and other outcomes leave it open.
     */
    public void performThirdLogin(int platform, logincallback.LoginCallback callback, LoginPageInfo pageInfo,
            String loginEntry) {
        logincallback.LoginCallback resolved = callback != null ? callback : new logincallback.LoginCallback() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void dismissProgress() {
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                getActivity().setResult(android.app.Activity.RESULT_OK);
                getActivity().finish();
            }

            @Override
            public void onError(int errorCode) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFinished(int resultCode) {
            }
        };
        new login.flow.ThirdPartyLoginHandler().login((GifshowActivity) getActivity(), platform, loginEntry, resolved,
                pageInfo, null);
    }
}
