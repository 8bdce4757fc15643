/*
 * Handles the outcome of an SNS authorization. A received auth code is exchanged for a
 * SavedLoginState through the alternate or the account login API, depending on
 * LoginHelper.isAltLoginEnabled. On success, the returned tokens, ids, name and avatar are written
 * into QCurrentUser and the callback's onSuccess runs. On failure, the error is tracked and the
 * callback is notified. Cancellation and one-key errors also end at the callback. The callback may
 * be null, and each path checks it before use.
 */
package app.login3;

import app.login2.SavedLoginState;
import app.login2.SnsProfile;

import app.login4.SyvoRaLoginStrategy;

import app.toast.KsToast;

import auth.AuthResultListener;

import authresponse.AuthResponse;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.retrofit.model.KwaiException;

import errors.ErrorCodeResolver;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import login3.LoginApiProvider;

import loginflow.PageDurationCalculator;

import response.ResponseMapper;

import callback.LoginResultCallback;
import callback.ResultNotifier;
import com.kuaishou.llmerchant.R;

public final class LoginAuthCallback implements AuthResultListener {
        /**
         * This may be null; every use below is guarded.
         */
        public final LoginResultCallback callback;

        public LoginAuthCallback(LoginResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(AuthResponse response) {
            if (PatchProxy.applyVoidOneRefs(response, this, LoginAuthCallback.class, "1")) {
                return;
            }
            Observable observable;

            // The new flow tries two patch hooks before falling back to getSyvoRaApi; the old
            // flow uses the other API with the same arguments.
            if (LoginHelper.INSTANCE.isAltLoginEnabled()) {
                // The code is read once and reused by both hooks and the final API call.
                String code = response.getCode();
                // PatchProxyResult.class is the sentinel meaning no hook produced a value; any
                // other result is used directly as the login Observable.
                Object strategyResult = PatchProxy.applyOneRefs(code, LoginStrategyProvider.INSTANCE, LoginStrategyProvider.class, "5");
                if (strategyResult != PatchProxyResult.class) {
                    observable = (Observable) strategyResult;
                } else {
                    // This second hook runs on the shared fallbackStrategy instance from
                    // LoginStrategyProvider.
                    SyvoRaLoginStrategy fallbackStrategy = LoginStrategyProvider.fallbackStrategy;
                    Object fallbackResult = PatchProxy.applyOneRefs(code, fallbackStrategy, SyvoRaLoginStrategy.class, "1");
                    if (fallbackResult != PatchProxyResult.class) {
                        observable = (Observable) fallbackResult;
                    } else {
                        // Both the new and old flows send the same two fixed identifiers with the
                        // code and map the reply through ResponseMapper, so the subscriber
                        // receives a SavedLoginState either way.
                        observable = LoginApiProvider.getBidLoginApi().loginBySnsCode("syvora_kuaishou", "kuaishou.syvora.llmerchant", code).map(new ResponseMapper());
                    }
                }
            }
            else {
                observable = LoginApiProvider.getAccountApi().loginBySnsCode("syvora_kuaishou", "kuaishou.syvora.llmerchant", response.getCode()).map(new ResponseMapper());
            }

            LoginResultCallback callback = this.callback;

            // The success and error consumers below capture the callback read just above, not the
            // field, and each checks it for null itself.
            observable
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object obj) {
                            SavedLoginState savedLoginState = (SavedLoginState) obj;
                            if (PatchProxy.applyVoidOneRefs(savedLoginState, this, getClass(), "1")) {
                                return;
                            }
                            LoginResultCallback loginResultCallback = callback;

                            // 登录成功 埋点
                            PageDurationCalculator.trackPageEvent(LLLoginFragment.Companion.getEventName(), true, "LOGIN", null, 8, null);
                            LoginHelper loginHelper = LoginHelper.INSTANCE;
                            // The user is updated only when hook 29 does not handle it and the
                            // state is non-null; a null state still reaches onSuccess.
                            if (!PatchProxy.applyVoidOneRefs(savedLoginState, loginHelper, LoginHelper.class, "29") && savedLoginState != null) {
                                QCurrentUser user = QCurrentUser.ME.startEdit();
                                SnsProfile snsProfile = savedLoginState.mSnsProfile;
                                // When mSnsProfile is null, both the name and the avatar are set
                                // to null rather than left unchanged.
                                user.setPassToken(savedLoginState.mPassToken).setApiServiceToken(savedLoginState.mApiServiceToken)
                                        .setId(savedLoginState.mUserId).setBid(savedLoginState.mBUserId)
                                        .setName(snsProfile != null ? snsProfile.mName : null)
                                        .setAvatar(snsProfile != null ? snsProfile.mIcon : null);
                                user.commitChanges();
                                loginHelper.onUserInfoUpdated();
                            }
                            // Success is reported only after the user edit has been committed and
                            // listeners notified.
                            if (loginResultCallback != null) {
                                loginResultCallback.onSuccess();
                            }
                        }
                    }, //
                        new Consumer() {
                            @Override
                            public void accept(Object obj) {
                                Throwable throwable = (Throwable) obj;
                                if (PatchProxy.applyVoidOneRefs(throwable, this, getClass(), "1")) {
                                    return;
                                }
                                LoginResultCallback loginResultCallback = callback;

                                // login error
                                int errorCode = throwable instanceof KwaiException ? ((KwaiException) throwable).getErrorCode() : ErrorCodeResolver.resolveErrorCode(throwable);
                                String errorMessage = throwable instanceof KwaiException ? ((KwaiException) throwable).mErrorMessage : throwable.getMessage();
                                // The error is recorded twice: once against the fixed SNS
                                // code-login path, and once as a page failure for the login event.
                                PageDurationCalculator.trackLoginError("/pass/kuaishou/sns/login/code", errorCode, errorMessage, null);
                                PageDurationCalculator.trackPageFailure(LLLoginFragment.Companion.getEventName(), false, "LOGIN", errorCode);

                                StringBuilder loginErrorInfo = new StringBuilder("throwable: ");
                                loginErrorInfo.append(throwable);
                                if (loginResultCallback != null) {
                                    // These are the same arguments the one-key error path passes,
                                    // so both failures reach the callback the same way.
                                    ResultNotifier.notifyFailure(loginResultCallback, null, null, 3, null);
                                }
                            }
                        }
                );

        }



        @Override
        public void onCancel() {
            if (PatchProxy.applyVoid(this, LoginAuthCallback.class, "3")) {
                return;
            }
            // The cancel toast is shown even when there is no callback to inform.
            KsToast.makeText(R.style.toast_style_info, "授权取消");
            LoginResultCallback loginResultCallback = this.callback;
            if (loginResultCallback != null) {
                loginResultCallback.onCancel();
            }
        }

        @Override
        public void onOneKeyError(String extra, int errorCode, String errorMessage) {
            if (PatchProxy.applyVoidObjectIntObject(LoginAuthCallback.class, "2", this, extra, errorCode, errorMessage)) {
                return;
            }


            // 一键手机号登录失败，基础打点
            PageDurationCalculator.trackPageFailure(LLLoginFragment.Companion.getEventName(), false, "PHONE_VERIFY", errorCode);
            // The one-key path is tracked under its own fixed endpoint name, separate from the SNS
            // code-login path.
            PageDurationCalculator.trackLoginError("/oneKeyLogin", errorCode, errorMessage, null);

            LoginResultCallback loginResultCallback = callback;

            if (loginResultCallback != null) {
                // No message or detail is forwarded from errorMessage; only the fixed arguments
                // reach the callback.
                ResultNotifier.notifyFailure(loginResultCallback, null, null, 3, null);
            }
        }
    }
