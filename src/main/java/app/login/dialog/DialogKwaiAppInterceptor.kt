/*
 * Offers the app-login bottom sheet when LoginModeDecider allows it for the launcher's context and
 * params. intercept runs the base handling, then passes DialogKwaiAppAction to
 * loginLauncher.start. onLaunch wraps the params in KwaiAppDialogParams, builds the dialog view
 * with the launcher's activity callback and shows it as a closable sheet.
 */
package app.login.dialog

import android.app.Activity
import com.velbeno.gifshow.widget.adpter.bottomSheet.BottomSheetBuilder
import com.velbeno.login.userlogin.fragment.KwaiAppLoginDialog
import logindialog.KwaiAppDialogParams
import app.login.helper.LoginModeDecider
import login2.LoginLauncher
import interceptor.LoginInterceptor

class DialogKwaiAppInterceptor : LoginInterceptor() {
    override suspend fun intercept(loginLauncher: LoginLauncher) {
        super.intercept(loginLauncher)
        // 展示 KwaiApp 登录弹窗
        if (LoginModeDecider.isAppLoginEnabled(loginLauncher.context, loginLauncher.loginParams)) {
            loginLauncher.start(DialogKwaiAppAction)
        }
    }

    private object DialogKwaiAppAction : LoginLauncher.LoginStartCallback {
        override fun onLaunch(loginLauncher: LoginLauncher) {
            val context = loginLauncher.context
            val loginParamsWrapper = loginLauncher.loginParams
            val loginActivityCallbackWrapper = loginLauncher.activityCallback
            val dialogParams = KwaiAppDialogParams(loginParamsWrapper)
            val loginDialog =
                KwaiAppLoginDialog(
                    context,
                    loginParamsWrapper,
                    dialogParams,
                    loginActivityCallbackWrapper
                )
            // BottomSheetBuilder takes an Activity, so a non-Activity context makes this cast
            // throw before the sheet is built.
            val popup = BottomSheetBuilder(context as Activity)
            popup.setContentView(loginDialog)
            popup.setClosable(true)
            popup.buildSheet().showSheet()
        }
    }
}
