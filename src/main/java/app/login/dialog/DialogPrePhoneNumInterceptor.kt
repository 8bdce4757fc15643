/*
 * Passes a login dialog action to the launcher whenever ServiceLocator returns a PhoneNumService;
 * which dialog appears is decided only inside onLaunch.
 */
package app.login.dialog

import loginapi.PhoneNumService
import logindialog.DialogLauncher
import app.login.helper.LoginModeDecider
import login2.LoginLauncher
import interceptor.LoginInterceptor
import service.ServiceLocator

class DialogPrePhoneNumInterceptor : LoginInterceptor() {
    override suspend fun intercept(loginLauncher: LoginLauncher) {
        super.intercept(loginLauncher)
        if (ServiceLocator.get(PhoneNumService::class.java) != null) {
            loginLauncher.start(DialogPrePhoneNumAction)
        }
    }


    private object DialogPrePhoneNumAction : LoginLauncher.LoginStartCallback {
        override fun onLaunch(loginLauncher: LoginLauncher) {
            // 展示 KwaiApp 登录弹窗
            if (LoginModeDecider.isAppLoginEnabled(loginLauncher.context, loginLauncher.loginParams)) {
                DialogLauncher.showKwaiAppLogin(loginLauncher.context, loginLauncher.loginParams, loginLauncher.activityCallback);
            } else {
                DialogLauncher.showOneKeyLogin(loginLauncher.context, loginLauncher.loginParams, loginLauncher.activityCallback);
            }

        }
    }
}
