/*
 * Finishes a multi-user login when a string is entered for an account in the list. It calls
 * loginBySid with the fragment's current serviceName, the country code and phone snapshotted by
 * submitLogin, the result's multi-user token and that string, and reports to the original
 * callback.
 */
package com.kwai.llmerchant.login

import com.kwai.robust.PatchProxy
import com.velbeno.gifshow.activity.GifshowActivity
import app.login3.LoginHelper
import loginflow.PageLoadRecord
import app.login2.LoginResult
import callback.LoginResultCallback

class MultiUserCallback(
    private val activity: GifshowActivity, private val fragment: LLPhoneLoginFragment,
    private val result: LoginResult, private val handler: LoginResultCallback?
) : PageLoadRecord.Callback {
    override fun onMultiUserCodeEntered(s: String) {
        if (PatchProxy.applyVoidOneRefs(s, this, MultiUserCallback::class.java, "1")) {
            return
        }
        LoginHelper.INSTANCE.loginBySid(
            activity,
            fragment.serviceName,
            fragment.countryCodeValue,
            fragment.phoneValue,
            "",
            "",
            result.getMultiUserToken(),
            s,
            handler
        )
    }
}
