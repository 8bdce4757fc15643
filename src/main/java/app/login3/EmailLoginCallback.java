/*
 * Bridges a verification step to LoginHelper.smsLogin, carrying the form values captured at
 * construction. On success, onVerified forwards the two verified values together with those stored
 * fields. On failure, onFailed records the error under the stored event name and business type,
 * then informs the optional result callback.
 */
package app.login3;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import util.StringUtils;
import loginflow.PageDurationCalculator;

import callback.LoginCallback;
import callback.LoginResultCallback;
import callback.MultiUserHandler;

public final class EmailLoginCallback implements LoginCallback {
        /**
         * These fields are set once by the constructor and passed through unchanged to smsLogin or
         * the error tracker.
         */
        public final GifshowActivity $activity;
        public final String $bizName;
        public final String $bizType;
        public final LoginResultCallback $callback;
        public final String $eventName;
        public final MultiUserHandler $multiUserHandler;
        public final String $phone;
        public final String $region;
        public final Boolean $rememberMe;

        public EmailLoginCallback(GifshowActivity activity, String region, String phone, String bizType, String bizName, LoginResultCallback callback, MultiUserHandler multiUserHandler, Boolean rememberMe, String eventName) {
            this.$activity = activity;
            this.$region = region;
            this.$phone = phone;
            this.$bizType = bizType;
            this.$bizName = bizName;
            this.$callback = callback;
            this.$multiUserHandler = multiUserHandler;
            this.$rememberMe = rememberMe;
            this.$eventName = eventName;
        }

        @Override
        public void onVerified(String firstValue, String secondValue) {
            if (PatchProxy.applyVoidTwoRefs(firstValue, secondValue, this, EmailLoginCallback.class, "1")) {
                return;
            }

            // The argument order is swapped: secondValue goes before firstValue in the smsLogin
            // call.
            LoginHelper.INSTANCE.smsLogin(this.$activity, this.$region, this.$phone, this.$bizType, this.$bizName, secondValue, firstValue, this.$callback, this.$multiUserHandler, this.$rememberMe);
        }

        @Override
        public void onFailed(int code, String message) {
            if (PatchProxy.applyVoidIntObject(EmailLoginCallback.class, "2", this, code, message)) {
                return;
            }

            PageDurationCalculator.trackLoginError(this.$eventName, code, message, this.$bizType);

            LoginResultCallback loginResultCallback = this.$callback;
            if (loginResultCallback != null) {
                // The flag is true when the code is 0 or the message is blank. For example, code 0
                // with "bad" gives true, code 100 with "" gives true, and code 100 with "bad"
                // gives false.
                loginResultCallback.onFailure(message, code == 0 || StringUtils.isBlank(message));
            }
        }
    }
