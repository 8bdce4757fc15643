/*
 * Hosts the merchant login screens in one fragment container and swaps between them.
 * createFragment picks the first screen from the launch extras; switchLoginFragment toggles
 * between the cached app-login and phone-login fragments and logs a page view; switchLoginWay puts
 * a fresh LoginFragment in. All three read or set currentFragment, which decides what the next
 * toggle shows. finishWithResult posts a login-success event, shows a toast, opens the home screen
 * and closes this activity.
 */
package com.kwai.llmerchant.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import base.BaseFragmentActivity
import com.kuaishou.llmerchant.R
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.login.userlogin.fragment.LoginFragment
import com.velbeno.login.util.LoginPageLauncher
import event.LoginSuccessEvent
import logging.AccountLogger
import env.AppEnvironment
import navigation.LoginNavigator
import pagelog.LogPage
import toast.ToastHelper

class LLLoginActivity : BaseFragmentActivity(), LoginFragment.LoginWaySwitcher {
    @JvmField
    var loginFragment: LLLoginFragment? = null
    @JvmField
    var phoneLoginFragment: LLPhoneLoginFragment? = null
    /**
     * The fragment now in the container; switchLoginFragment compares it with the cached phone
     * fragment to pick the next screen.
     */
    @JvmField
    var currentFragment: Fragment? = null
    @JvmField
    var pageName: String

    override fun initStatusBar() {
    }

    override fun createFragment(): Fragment {
        // A launch that asks for the phone login (LoginPageLauncher's PHONE_LOGIN) shows the phone
        // form with the launch's extras; otherwise the app-login page is shown first, and
        // switchLoginFragment() toggles away from it.
        val extras = intent?.extras
        currentFragment = if (LoginPageLauncher.LoginType.PHONE_LOGIN.name == extras?.getString(LoginFragment.KEY_LOGIN_TYPE)) {
            LoginFragment().apply { arguments = extras }
        } else {
            getLoginFragment()
        }
        // Both branches give a non-null fragment, so this cast always succeeds.
        return currentFragment as Fragment
    }

    /**
     * Created once and cached, so later toggles reuse the same instance and the identity
     * comparison in switchLoginFragment holds.
     */
    fun getLoginFragment(): Fragment {
        if (loginFragment == null) {
            loginFragment = LLLoginFragment()
        }
        return loginFragment as LLLoginFragment
    }

    fun getPhoneLoginFragment(): Fragment {
        if (phoneLoginFragment == null) {
            phoneLoginFragment = LLPhoneLoginFragment()
        }
        return phoneLoginFragment as LLPhoneLoginFragment
    }

    fun finishWithResult() {
        RxBus.INSTANCE.post(LoginSuccessEvent())
        ToastHelper.makeText(R.style.toast_style_info, resources.getString(R.string.login_success_toast))
        val intent = getIntent()
        // When launched with the ADD_ACCOUNT extra, home is opened with KEY_REFRESH set to true.
        if (intent != null && intent.hasExtra("ADD_ACCOUNT")) {
            val bundle = Bundle()
            bundle.putBoolean("KEY_REFRESH", true)
            LoginNavigator.openHomeWithExtras(this, bundle)
        } else {
            LoginNavigator.openHome(AppEnvironment.appContext)
        }
        overridePendingTransition(R.anim.login_finish_enter, R.anim.login_finish_exit)
        finish()
    }

    fun switchLoginFragment() {
        // True only while the cached phone fragment is shown; a LoginFragment from createFragment
        // or switchLoginWay counts as not phone, so the toggle then goes to the phone form. This
        // call also creates the phone fragment if none exists yet.
        val fromPhoneLogin = currentFragment == getPhoneLoginFragment()
        if (fromPhoneLogin) {
            AccountLogger.logPageView(getCurrentPage())
        } else {
            AccountLogger.logPageView(LogPage.builder()
                    .setPage(LLPhoneLoginFragment.eventName)
                    .build())
        }
        currentFragment = if (fromPhoneLogin) getLoginFragment() else getPhoneLoginFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, currentFragment!!)
        // commitAllowingStateLoss lets the swap run even after the activity state is saved, at the
        // risk that it is not restored.
        transaction.commitAllowingStateLoss()
    }

    /** The login panel's mail option (way 1) opens the mail and password page. */
    override fun switchLoginWay(loginWay: Int) {
        // Whatever loginWay is, a new LoginFragment without arguments replaces the container
        // content and becomes currentFragment.
        currentFragment = LoginFragment()
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, currentFragment!!)
                .commitAllowingStateLoss()
    }

    override fun getLogPageName(): String {
        return LLLoginFragment.eventName
    }

    init {
        pageName = "LLLoginActivity"
    }
}
