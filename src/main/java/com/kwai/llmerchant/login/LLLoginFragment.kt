/*
 * Shows the app-login page: a button that starts authorization through a partner app, two buttons
 * that ask the host activity to toggle to the other login form, and a back button shown only when
 * adding an account. Login needs the protocol checkbox selected; if it is not, a captcha is shown
 * and a successful result selects the box and goes on. startThirdPartyLogin checks that a partner
 * app is installed, builds an authorization request and hands it to the partner authorizer, whose
 * callback finishes the activity on success or toasts a failure message.
 */
package com.kwai.llmerchant.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kuaishou.llmerchant.R
import com.velbeno.gifshow.activity.GifshowActivity
import dialog.CaptchaRequest
import layoututil.LayoutInflaterUtil
import signin.CaptchaVerifier
import signin.LoginEventReporter
import app.login3.LoginAuthCallback
import app.login3.LoginHelper
import toast.ToastHelper
import callback.LoginResultCallback
import util.ActivityUtils

class LLLoginFragment : LLLoginBaseFragment(), View.OnClickListener {
    override fun getLoginPageType(): Int {
        return 1
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_login -> {
                // Copied into a local so the null check and the isSelected read see the same
                // value.
                val checkbox = protocolCheckbox
                if (checkbox != null && checkbox.isSelected) {
                    startThirdPartyLogin()
                } else {
                    // Outside a GifshowActivity the captcha is not shown and the tap does nothing.
                    if (getActivity() is GifshowActivity) {
                        CaptchaVerifier.show(getActivity(), CaptchaRequest(object : CaptchaRequest.Listener {
                            override fun onResult(success: Boolean) {
                                if (success) {
                                    // Read again because the checkbox may have changed while the
                                    // captcha was open; if it is now null, login does not start.
                                    val checkbox = protocolCheckbox
                                    if (checkbox != null) {
                                        updateProtocolView(checkbox, true)
                                        startThirdPartyLogin()
                                    }
                                }
                            }

                            override fun onShow() {}
                        }))
                    }
                }
            }
            R.id.btn_login_phone -> {
                // The phone and agent buttons differ only in the loginEnabled value they set; both
                // then make the activity toggle the same way.
                loginViewModel?.loginEnabled?.setValue(false)
                if (getActivity() is LLLoginActivity) {
                    (getActivity() as LLLoginActivity).switchLoginFragment()
                }
            }
            R.id.btn_login_agent -> {
                loginViewModel?.loginEnabled?.setValue(true)
                if (getActivity() is LLLoginActivity) {
                    (getActivity() as LLLoginActivity).switchLoginFragment()
                }
            }
            R.id.left_btn -> {
                getActivity()?.finish()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_login).setOnClickListener(this)
        view.findViewById<View>(R.id.btn_login_phone).setOnClickListener(this)
        view.findViewById<View>(R.id.btn_login_agent).setOnClickListener(this)
        val backFunction = view.findViewById<View>(R.id.left_btn)
        val activity = getActivity()
        val intent = activity?.intent
        // The back button appears only with the ADD_ACCOUNT extra, the same extra finishWithResult
        // checks when opening home.
        if (activity != null && intent != null && intent.hasExtra("ADD_ACCOUNT")) {
            backFunction.visibility = View.VISIBLE
            backFunction.setOnClickListener(this)
        } else {
            backFunction.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = LayoutInflaterUtil.inflate(inflater, R.layout.ll_login_fragment, container, false)
        val icon = root.findViewById<View>(R.id.icon)
        val activity = getActivity()
        // Throws if the fragment has no activity; the icon is then moved up by the status bar
        // height.
        val statusBarHeight = ActivityUtils.getStatusBarHeight(activity!!)
        icon.setTranslationY(-statusBarHeight.toFloat())
        return root
    }

    fun startThirdPartyLogin() {
        if (getActivity() is GifshowActivity) {
            // The login start is logged before the install check, so it is recorded even when no
            // partner app is found.
            LoginEventReporter.logLoginStart(eventName)
            val activity = getActivity() as GifshowActivity
            val callback = object : LoginResultCallback {
                override fun onSuccess() {
                    if (getActivity() is LLLoginActivity) {
                        (getActivity() as LLLoginActivity).finishWithResult()
                    }
                }

                override fun onFailure(message: String?, success: Boolean?) {
                    // A null or false flag shows the failure toast; true shows nothing.
                    if (success != true) {
                        ToastHelper.makeText(R.style.toast_style_info, LoginHelper.INSTANCE.getLoginFailedMsg())
                    }
                }

                override fun onCancel() {}
            }
            val listener = LoginAuthCallback(callback)
            // Authorization needs one of the supported apps to be installed
            if (!i40.AppInstallChecker.isAppInstalled(activity, "kwai_app") && !i40.AppInstallChecker.isAppInstalled(activity, "nebula_app")) {
                ToastHelper.makeText(R.style.toast_style_info, LoginHelper.notInstalledMsg)
            } else {
                val builder = f40.AuthRequest.Builder()
                builder.setAppId("syvora_app")
                builder.setResponseType("code")
                builder.setVersion(1)
                builder.setPartnerApps(arrayOf("kwai_app", "nebula_app"))
                val request = builder.build()
                // The result comes back through listener, which forwards it to the callback above.
                c40.PartnerAuthorizer.getInstance().authorize(activity, request, listener)
            }
        }
    }

    companion object {
        val eventName = "SYVORA_APP_MERCHANT_LOGIN_OR_SIGNUP"
    }
}
