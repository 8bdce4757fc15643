/*
 * Decides whether a history-login bottom sheet may be offered and, if so, builds it. intercept
 * runs the base handling first, then checks config and device state. Only when every check passes
 * does it pass DialogHistoryAction to loginLauncher.start. That action's onLaunch receives the
 * launcher and reads context, params and callback from it.
 */
package app.login.dialog

import android.app.Activity
import com.kwai.sdk.switchconfig.SwitchConfigManager
import com.velbeno.gifshow.widget.adpter.bottomSheet.BottomSheetBuilder
import com.velbeno.login.userlogin.fragment.HistoryLoginDialog
import logindialog.HistoryDialogParams
import login2.LoginLauncher
import interceptor.LoginInterceptor
import loader.LoginConfig
import util.StringUtils
import device.DeviceInfo

class DialogHistoryInterceptor : LoginInterceptor() {
    override suspend fun intercept(loginLauncher: LoginLauncher) {
        super.intercept(loginLauncher)

        val result = loginLauncher.state.step
        // Any single true term blocks the sheet. Examples are a step of -1 under a restricted
        // config, an empty user id, or an expire time at or before now. The switch counts as true
        // when unset.
        val needShowLoginDialog =
            (LoginConfig.isRestricted() && result == -1) ||
                    !DeviceInfo.isAvailable() ||
                    StringUtils.isEmpty(DeviceInfo.getUserId()) ||
                    DeviceInfo.getExpireTime() <= System.currentTimeMillis() ||
                    !SwitchConfigManager.getInstance().getBooleanValue("enableHistoryLogin", true)

        // 需展示登录界面
        if (!needShowLoginDialog) {
            loginLauncher.start(DialogHistoryAction)
        }
    }

    private object DialogHistoryAction : LoginLauncher.LoginStartCallback {
        override fun onLaunch(loginLauncher: LoginLauncher) {
            val context = loginLauncher.context
            val loginParamsWrapper = loginLauncher.loginParams
            val loginActivityCallbackWrapper = loginLauncher.activityCallback
            val dialogParams = HistoryDialogParams(loginParamsWrapper)
            val loginDialog =
                HistoryLoginDialog(
                    context,
                    loginParamsWrapper,
                    dialogParams,
                    loginActivityCallbackWrapper
                )
            // The context must be an Activity; otherwise this cast throws and nothing is shown.
            val popup = BottomSheetBuilder(context as Activity)
            popup.setContentView(loginDialog)
            popup.setClosable(true)
            popup.buildSheet().showSheet()
        }
    }
}
