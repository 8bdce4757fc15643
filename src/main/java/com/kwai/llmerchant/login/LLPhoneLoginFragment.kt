/*
 * Runs a phone-number login screen. onViewCreated binds the views of ll_phone_login_fragment, and
 * submitCodeLogin asks for an SMS code from one of several request sources. submitLogin then sends
 * the entered code or password through LoginHelper. The isCaptchaLogin flag is the shared mode:
 * onClick flips it and swaps which inputs are visible, and submitLogin reads it to choose
 * passwordLogin or smsLogin. Both submit paths start from onClick, and only once the protocol
 * checkbox is selected or the protocol dialog returns true. countDownTimer with countDownListener
 * drives the resend label, and loginCallback turns a result with more than one user into the
 * account list held by accountSwitcher, whose entries report to MultiUserCallback.
 */
package com.kwai.llmerchant.login

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import animation.AnimationUrlProvider
import bindinfo.BindInfoProvider
import com.airbnb.lottie.LottieAnimationViewCopy
import com.kuaishou.llmerchant.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.retrofit.model.KwaiException
import androidx.activity.OnBackPressedCallback
import env.AppEnvironment
import errors.ErrorCodeResolver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import layoututil.LayoutInflaterUtil
import loader.TimedLoader
import login3.LoginApiProvider
import app.login3.LoginHelper
import app.login3.LoginStrategyProvider
import loginflow.PageDurationCalculator
import loginflow.PageLoadRecord
import loginflow.ShareRuntimeHolder
import app.login2.ApiResult
import app.login2.LoginResult
import app.login.ClearLoginFieldListener
import app.login.ClearPhoneInputListener
import app.login.LoginFieldFocusListener
import loginview.PasswordLoginListener
import app.login.PhoneFocusHintListener
import app.login.PhoneInputFocusListener
import app.login.PhoneInputValidationWatcher
import app.login.PhoneInputVisibilityWatcher
import loginview.SmsLoginListener
import logging.AccountLogger
import merchant.account.SharedInstance
import netutil.NetworkChecker
import protocol.ProtocolDialogRequest
import response.ApiResponse
import response.ResponseMapper
import toast.ToastHelper
import callback.LoginResultCallback
import callback.MultiUserHandler
import util.ActivityUtils
import util.CollectionUtils
import util.StringUtils
import com.jakewharton.rxbinding2.view.RxView

class LLPhoneLoginFragment : LLLoginBaseFragment(), View.OnClickListener {
    var passwordEditText: EditText? = null
    /**
     * Created from the root view at the end of onViewCreated and null before that; loginCallback
     * and the back handler both skip the account list while it is null.
     */
    var accountSwitcher: PageLoadRecord? = null
    var captchaCodeEditText: EditText? = null
    var countryCodeText: TextView? = null
    /**
     * Snapshot of the country code text, taken by submitLogin just before it sends the request;
     * MultiUserCallback reads this field later, so an account picked from the list logs in with
     * the number that was sent even if the field was edited since.
     */
    var countryCodeValue: String? = null
    var captchaClearIcon: View? = null
    /**
     * Snapshot of the phone text, taken by submitLogin in the same step as countryCodeValue and
     * read later by MultiUserCallback.
     */
    var phoneValue: String? = null
    var fetchCodeRightNote: TextView? = null
    var phoneEditText: EditText? = null
    private var fetchBtnText: TextView? = null
    /**
     * Assigned only inside init when PatchProxy does not take over construction; reading any of
     * the lateinit fields when that assignment was skipped throws
     * UninitializedPropertyAccessException.
     */
    lateinit var countDownListener: TimedLoader.ProgressListener
    private var fetchCodeButton: View? = null
    lateinit var animationUrlProvider: AnimationUrlProvider
    /**
     * Starts false. When true, submitLogin sends passwordEditText through passwordLogin and
     * setFetchCodeEnabled ignores its calls; when false, submitLogin sends captchaCodeEditText
     * through smsLogin.
     */
    var isCaptchaLogin = false
    private var confirmButton: View? = null
    var confirmBtnText: TextView? = null
    var confirmProgressBar: LottieAnimationViewCopy? = null
    var fetchProgressBar: LottieAnimationViewCopy? = null
    /**
     * Set true in init; setProgressVisible clears it the first time it is called with false and
     * returns early on every call after that.
     */
    var progressAllowed = false
    /**
     * Read by the hide-icon click before it is flipped, so it decides which icon and input type
     * are applied on that click.
     */
    var isPasswordVisible = false
    var captchaHideIcon: KwaiImageView? = null
    private var captchaInputContainer: View? = null
    private var captchaInputUnderline: View? = null
    var removePhoneButton: View? = null
    var loginSuccessView: View? = null
    private var loginMethodChangeButton: TextView? = null
    /**
     * Set true in init and passed to setFetchCodeEnabled each time the login mode is toggled in
     * onClick.
     */
    @get:JvmName("isAgreementAccepted")
    var agreementAccepted = false
    lateinit var countDownTimer: TimedLoader
    var selectCountryFragment: LLSelectCountryFragment? = null
    lateinit var loginCallback: MultiUserHandler

    /**
     * Clears both secret fields, hides the confirm spinner and cancels the countdown. Its callers
     * are setProtocolAgreed, the mode toggle, the left button and the back handler, so each of
     * them leaves no code or password behind.
     */
    fun resetInputs() {
        if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "14")) {
            return
        }
        captchaCodeEditText?.setText("")
        passwordEditText?.setText("")
        setProgressAnimation(confirmProgressBar, false)
        countDownTimer.cancel()
    }

    /**
     * Gives the service id sent with every request in this class and in MultiUserCallback. A value
     * from PatchProxy wins; otherwise the first id is used only when the login-enabled LiveData
     * holds TRUE. A value of FALSE or null, or a null loginViewModel, selects the second id,
     * because comparing with TRUE never throws on null.
     */
    val serviceName: String
        get() {
            val apply = PatchProxy.apply(
                this,
                LLPhoneLoginFragment::class.java,
                "4"
            )
            return if (apply !== PatchProxyResult::class.java) {
                apply as String
            } else if (java.lang.Boolean.TRUE == loginViewModel?.getLoginEnabled()?.getValue())
                "syvora.merchant.api"
            else
                "kuaishou.syvora.llmerchant"
        }

    /**
     * Runs at construction, before any view exists. If PatchProxy handles it, none of the
     * assignments below happen and progressAllowed and agreementAccepted keep their false
     * defaults.
     */
    init {
        if (!PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "1")) {
            animationUrlProvider = AnimationUrlProvider()
            progressAllowed = true
            agreementAccepted = true
            countDownTimer = TimedLoader()
            countDownListener = object :
                TimedLoader.ProgressListener {
                // Receives the remaining count i while the timer runs. For i = 42, the label is
                // disabled, greyed with DISABLED_TEXT_COLOR, and set to resend_code followed by
                // resend_countdown formatted with 42 inside parentheses.
                override fun onProgress(i: Int) {
                    if (PatchProxy.applyVoidInt(
                            this::class.java,
                            "1",
                            this,
                            i
                        )
                    ) {
                        return
                    }
                    fetchCodeRightNote?.isEnabled = false
                    val rightNote = fetchCodeRightNote
                    if (rightNote != null) {
                        rightNote.setTextColor(
                            DISABLED_TEXT_COLOR
                        )
                    }
                    fetchCodeRightNote?.text =
                        AppEnvironment.appContext.getString(R.string.resend_code) + " (" + AppEnvironment.appContext
                            .getString(
                                R.string.resend_countdown,
                                i
                            ) + ")"
                }

                // When the countdown ends, the label goes back to its fetch state through
                // resetFetchCodeButton.
                override fun onFinish() {
                    if (PatchProxy.applyVoid(this, this::class.java, "2")) {
                        return
                    }
                    resetFetchCodeButton()
                }
            }
            // Handed to both login calls in submitLogin. It acts only when the result carries more
            // than one user info; with one user or none, it returns without changing any view.
            loginCallback = object :
                MultiUserHandler {
                override fun handleMultiUser(
                    response: LoginResult,
                    activity: GifshowActivity,
                    callback: LoginResultCallback?
                ) {
                    if (PatchProxy.applyVoidThreeRefs(
                            response,
                            activity,
                            callback,
                            this,
                            this::class.java,
                            "1"
                        )
                    ) {
                        return
                    }
                    if (!CollectionUtils.isEmpty(response.getUserInfos()) && response.getUserInfos().size > 1) {
                        // accountSwitcher is only set at the end of onViewCreated, so a result
                        // that arrives before then shows nothing.
                        val switcher: PageLoadRecord? = accountSwitcher
                        if (switcher != null) {
                            // Holds the activity, this fragment, the login result and the caller's
                            // callback, so a later choice in the account list can finish the login
                            // without this handler.
                            val multiUserCallback =
                                MultiUserCallback(
                                    activity,
                                    this@LLPhoneLoginFragment,
                                    response,
                                    callback
                                )
                            val userInfos = response.getUserInfos()
                            // Shows the account list with up to two selectable accounts
                            if (!PatchProxy.applyVoidTwoRefs(
                                    multiUserCallback, userInfos, switcher, PageLoadRecord::class.java, "2"
                                ) && !CollectionUtils.isEmpty(userInfos) && userInfos != null
                            ) {
                                // Swaps the login form for the list and hides both account slots;
                                // a slot is only handed to bindAccount below when its user entry
                                // is non-null.
                                switcher.primaryView?.visibility = View.GONE
                                switcher.accountListView?.visibility = View.VISIBLE
                                switcher.accountOneView?.visibility = View.GONE
                                switcher.accountTwoView?.visibility = View.GONE
                                val firstUser = userInfos[0]
                                if (firstUser != null) {
                                    // Each slot view is looked up in accountListView once and then
                                    // cached on the switcher, so later multi-user results reuse
                                    // it.
                                    if (switcher.accountOneView == null) {
                                        switcher.accountOneView = switcher.accountListView?.findViewById<View>(
                                            R.id.account_one
                                        )
                                    }
                                    switcher.bindAccount(
                                        multiUserCallback,
                                        firstUser,
                                        switcher.accountOneView
                                    )
                                }
                                // Only indices 0 and 1 are bound, so with three or more users
                                // every entry past the second is never shown.
                                if (userInfos.size > 1) {
                                    val secondUser = userInfos[1]
                                    if (secondUser != null) {
                                        if (switcher.accountTwoView == null) {
                                            switcher.accountTwoView = switcher.accountListView?.findViewById<View>(
                                                R.id.account_two
                                            )
                                        }
                                        switcher.bindAccount(
                                            multiUserCallback,
                                            secondUser,
                                            switcher.accountTwoView
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reverses what onProgress does to the label: it restores the fetch_code text, re-enables the
     * label and applies ENABLED_TEXT_COLOR. It is called from onFinish and from the request error
     * path.
     */
    fun resetFetchCodeButton() {
        if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "26")) {
            return
        }
        fetchCodeRightNote?.setText(R.string.fetch_code)
        fetchCodeRightNote?.isEnabled = true
        fetchCodeRightNote?.setTextColor(ENABLED_TEXT_COLOR)
    }

    /**
     * Asks for an SMS code for the current country code and phone text, and does nothing at all
     * when either field is empty. The form switches to code entry only after the request answers.
     */
    fun submitCodeLogin() {
        if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "25")) {
            return
        }
        if (!StringUtils.isEmpty(countryCodeText?.text)) {
            if (!StringUtils.isEmpty(phoneEditText?.text)) {
                // Opens the duration record under logTag; this method closes it only on the two
                // failure paths below.
                PageDurationCalculator.recordStart(logTag)
                // The countdown starts before the request answers, so the resend label is disabled
                // at once. A thrown error cancels it, but a non-success response leaves it
                // running.
                countDownTimer.startTimer(COUNTDOWN_SECONDS, countDownListener)
                setProgressVisible(true)
                captchaCodeEditText?.requestFocus()
                // All request inputs are read once here, so every branch below sends the same
                // values.
                val sid = serviceName
                val countryCode = countryCodeText?.text?.toString()
                val phone = phoneEditText?.text?.toString()
                val loginEnabled = loginViewModel?.getLoginEnabled()?.getValue()
                // The SMS code request depends on the login strategy and the merchant environment
                val patched = PatchProxy.applyFourRefs(
                    sid,
                    countryCode,
                    phone,
                    loginEnabled,
                    LoginHelper.INSTANCE,
                    LoginHelper::class.java,
                    "15"
                )
                // Order of sources: a value from this first PatchProxy call, then the current
                // strategy when isAltLoginEnabled is true, then the merchant API when loginEnabled
                // is TRUE, and otherwise the account API. Values from this call and from the
                // merchant-branch PatchProxy call are used as returned; every other source is
                // mapped through ResponseMapper.
                val request = if (patched !== PatchProxyResult::class.java) {
                    patched as Observable<*>
                } else if (LoginHelper.INSTANCE.isAltLoginEnabled()) {
                    val strategyPatched = PatchProxy.applyThreeRefs(
                        sid,
                        countryCode,
                        phone,
                        LoginStrategyProvider.INSTANCE,
                        LoginStrategyProvider::class.java,
                        "4"
                    )
                    val source = if (strategyPatched !== PatchProxyResult::class.java)
                        strategyPatched as Observable<*>
                    else
                        LoginStrategyProvider.INSTANCE.currentStrategy()
                            .requestLogin(
                                sid,
                                countryCode,
                                phone
                            )
                    (source as Observable<ApiResponse<Any>>).map<Any>(ResponseMapper())
                } else if (java.lang.Boolean.TRUE == loginEnabled) {
                    val merchantPatched = PatchProxy.applyThreeRefs(
                        sid,
                        countryCode,
                        phone,
                        SharedInstance.INSTANCE,
                        SharedInstance::class.java,
                        "1"
                    )
                    if (merchantPatched !== PatchProxyResult::class.java)
                        merchantPatched as Observable<*>
                    else
                        LoginApiProvider.getSyvoRaApi()
                            .sendSmsCode(sid, countryCode, phone, 20171)
                            .map<Any>(
                                ResponseMapper()
                            )
                } else {
                    LoginApiProvider.getAccountApi()
                        .sendSmsCode(sid, countryCode, phone, 884)
                        .map<Any>(
                            ResponseMapper()
                        )
                }
                // No observeOn is applied in this method, so both consumers run on whichever
                // thread the chosen request emits on.
                request.subscribe(
                    object :
                        Consumer<Any?> {
                        override fun accept(obj: Any?) {
                            // The cast throws ClassCastException if the emitted value is not an
                            // ApiResult.
                            val result = obj as ApiResult
                            if (PatchProxy.applyVoidOneRefs(
                                    result,
                                    this,
                                    this::class.java,
                                    "1"
                                )
                            ) {
                                return
                            }
                            // Whether or not the server reports success, the fetch button is
                            // hidden and the code input, underline and confirm button are shown.
                            setProgressVisible(false)
                            ActivityUtils.setViewVisibility(
                                fetchCodeButton,
                                View.GONE,
                                false
                            )
                            ActivityUtils.setViewVisibility(
                                captchaInputContainer,
                                View.VISIBLE,
                                false
                            )
                            ActivityUtils.setViewVisibility(
                                captchaInputUnderline,
                                View.VISIBLE,
                                false
                            )
                            ActivityUtils.setViewVisibility(
                                confirmButton,
                                View.VISIBLE,
                                false
                            )
                            // A response with success false closes the duration record with
                            // result.result as the code. It shows errorMsg as a toast only when it
                            // is non-null.
                            if (!result.isSuccess()) {
                                PageDurationCalculator.recordEnd(
                                    logTag, false,
                                    "PHONE_CODE",
                                    result.result
                                )
                                val errorMsg = result.errorMsg
                                if (errorMsg != null) {
                                    ToastHelper.show(
                                        R.style.toast_style_info,
                                        errorMsg
                                    )
                                }
                            }
                            result.result
                        }
                    }, object :
                        Consumer<Any?> {
                        override fun accept(obj: Any?) {
                            val fetchError = obj as Throwable
                            if (PatchProxy.applyVoidOneRefs(
                                    fetchError,
                                    this,
                                    this::class.java,
                                    "1"
                                )
                            ) {
                                return
                            }
                            // A KwaiException supplies its own error code; any other Throwable is
                            // mapped by ErrorCodeResolver, and either code closes the duration
                            // record.
                            val errorCode =
                                if (fetchError is KwaiException) fetchError.getErrorCode() else ErrorCodeResolver.resolveErrorCode(
                                    fetchError
                                )
                            PageDurationCalculator.recordEnd(logTag, false, "PHONE_CODE", errorCode)
                            // A thrown error cancels the countdown and restores the label, so a
                            // new code can be requested at once.
                            countDownTimer.cancel()
                            resetFetchCodeButton()
                            setProgressVisible(false)
                            val message = fetchError.message
                            if (message != null) {
                                ToastHelper.show(
                                    R.style.toast_style_info,
                                    message
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Sends the login for the current mode through LoginHelper and returns early unless the host
     * activity is a GifshowActivity. Both calls get this fragment wrapped in a mode-specific
     * listener, plus loginCallback for multi-user results.
     */
    fun submitLogin() {
        if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "13")) {
            return
        }
        if (activity !is GifshowActivity) {
            return
        }
        // The button text is hidden and the confirm spinner is started before either branch runs.
        confirmBtnText?.visibility = View.GONE
        setProgressAnimation(confirmProgressBar, true)
        // These snapshots are stored in fields rather than locals because MultiUserCallback reads
        // them later.
        countryCodeValue = countryCodeText?.text?.toString()
        phoneValue = phoneEditText?.text?.toString()
        // isCaptchaLogin true selects the password field and passwordLogin; false selects the code
        // field and smsLogin.
        if (isCaptchaLogin) {
            if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "11")) {
                return
            }
            val gifshowActivity: GifshowActivity =
                activity as GifshowActivity
            val sid = serviceName
            val countryCode = countryCodeValue
            val phone = phoneValue
            val text: String? = passwordEditText?.text?.toString()
            val passwordLoginListener = PasswordLoginListener(this)
            val multiUserHandler: MultiUserHandler = loginCallback
            val loginEnabled: Boolean? =
                loginViewModel?.getLoginEnabled()?.getValue()
            LoginHelper.INSTANCE.passwordLogin(
                gifshowActivity,
                sid,
                countryCode,
                phone,
                text,
                "",
                "",
                passwordLoginListener,
                multiUserHandler,
                loginEnabled
            )
        } else {
            if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "12")) {
                return
            }
            val gifshowActivity: GifshowActivity = activity as GifshowActivity
            val sid = serviceName
            val countryCode = countryCodeValue
            val phone = phoneValue
            val text: String? = captchaCodeEditText?.text?.toString()
            val smsLoginListener = SmsLoginListener(this)
            val multiUserHandler: MultiUserHandler = loginCallback
            val loginEnabled: Boolean? =
                loginViewModel?.getLoginEnabled()?.getValue()
            LoginHelper.INSTANCE.smsLogin(
                gifshowActivity,
                sid,
                countryCode,
                phone,
                text,
                "",
                "",
                smsLoginListener,
                multiUserHandler,
                loginEnabled
            )
        }
    }

    override fun getLoginType(): Int {
        return 1
    }

    /**
     * Trades places between the fetch spinner and fetchBtnText: z true shows the spinner and hides
     * the text, and z false does the reverse. Both are skipped once progressAllowed is false.
     */
    fun setProgressVisible(z: Boolean) {
        if (PatchProxy.applyVoidBoolean(
                LLPhoneLoginFragment::class.java,
                "22",
                this,
                z
            )
        ) {
            return
        }
        if (!progressAllowed) {
            return
        }
        if (!z) {
            progressAllowed = false
        }
        setProgressAnimation(fetchProgressBar, z)
        fetchBtnText?.visibility = if (z) View.GONE else View.VISIBLE
    }

    /**
     * Does nothing while isCaptchaLogin is true, which is the mode where onClick has hidden the
     * fetch controls. Otherwise it enables or disables both fetch views and shows or hides the
     * right note to match z.
     */
    fun setFetchCodeEnabled(z: Boolean) {
        if (PatchProxy.applyVoidBoolean(
                LLPhoneLoginFragment::class.java,
                "19",
                this,
                z
            )
        ) {
            return
        }
        if (!isCaptchaLogin) {
            fetchCodeButton?.isEnabled = z
            fetchBtnText?.isEnabled = z
            fetchCodeRightNote?.visibility = if (z) View.VISIBLE else View.GONE
        }
    }

    /**
     * Enables or disables the confirm button and its text together; onViewCreated calls it with
     * false.
     */
    fun setConfirmEnabled(z: Boolean) {
        if (PatchProxy.applyVoidBoolean(
                LLPhoneLoginFragment::class.java,
                "20",
                this,
                z
            )
        ) {
            return
        }
        confirmButton?.isEnabled = z
        confirmBtnText?.isEnabled = z
    }

    /**
     * After the base class records z, the inputs are cleared, and the mode toggle is hidden while
     * the protocol is agreed and shown while it is not.
     */
    override fun setProtocolAgreed(z: Boolean) {
        if (PatchProxy.applyVoidBoolean(
                LLPhoneLoginFragment::class.java,
                "7",
                this,
                z
            )
        ) {
            return
        }
        super.setProtocolAgreed(z)
        resetInputs()
        loginMethodChangeButton?.visibility = if (z) View.GONE else View.VISIBLE
    }

    /**
     * Dispatches on the view id. The fetch and confirm branches share one gate: they submit at
     * once when protocolCheckbox is selected. Otherwise they open the protocol dialog and submit
     * only if it returns true while protocolCheckbox is still non-null.
     */
    override fun onClick(view: View?) {
        if (PatchProxy.applyVoidOneRefs(view, this, LLPhoneLoginFragment::class.java, "10")) {
            return
        }
        val i: Int? = view?.id
        if (i == R.id.captcha_password_hide_icon) {
            if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "8")) {
                return
            }
            // isPasswordVisible false sets the hidden icon and input type 129, and true sets the
            // shown icon and 145. The flag flips only after the view changes.
            if (isPasswordVisible) {
                captchaHideIcon?.setImageResource(R.drawable.login_password_shown)
                passwordEditText?.inputType = 145
            } else {
                captchaHideIcon?.setImageResource(R.drawable.login_password_hidden)
                passwordEditText?.inputType = 129
            }
            // Puts the cursor at the end of the current text, or at 0 when the text is empty.
            val password = passwordEditText
            if (password != null) {
                password.setSelection(password.text?.toString()?.length ?: 0)
            }
            isPasswordVisible = !isPasswordVisible
        } else if (i == R.id.login_method_change_btn) {
            if (PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "9")) {
                return
            }
            // With isCaptchaLogin true, this click leaves password entry: the code field, fetch
            // button and right note return, and the password field, hide icon, confirm button and
            // code container are hidden.
            if (isCaptchaLogin) {
                loginMethodChangeButton?.text = PASSWORD_LOGIN_TITLE
                ActivityUtils.setViewVisibility(confirmButton, View.GONE, false)
                ActivityUtils.setViewVisibility(
                    captchaInputContainer,
                    View.GONE,
                    false
                )
                ActivityUtils.setViewVisibility(
                    captchaInputUnderline,
                    View.GONE,
                    false
                )
                ActivityUtils.setViewVisibility(
                    captchaCodeEditText,
                    View.VISIBLE,
                    false
                )
                ActivityUtils.setViewVisibility(passwordEditText, View.GONE, false)
                ActivityUtils.setViewVisibility(fetchCodeButton, View.VISIBLE, false)
                ActivityUtils.setViewVisibility(
                    fetchCodeRightNote,
                    View.VISIBLE,
                    false
                )
                ActivityUtils.setViewVisibility(captchaHideIcon, View.GONE, false)
            } else {
                // With isCaptchaLogin false, this click enters password entry: the code container,
                // underline, password field and confirm button are shown, and the code field and
                // fetch controls are hidden.
                loginMethodChangeButton?.text = CODE_LOGIN_TITLE
                ActivityUtils.setViewVisibility(confirmButton, View.VISIBLE, false)
                ActivityUtils.setViewVisibility(
                    captchaInputContainer,
                    View.VISIBLE,
                    false
                )
                ActivityUtils.setViewVisibility(
                    captchaInputUnderline,
                    View.VISIBLE,
                    false
                )
                ActivityUtils.setViewVisibility(captchaCodeEditText, View.GONE, false)
                ActivityUtils.setViewVisibility(passwordEditText, View.VISIBLE, false)
                ActivityUtils.setViewVisibility(fetchCodeButton, View.GONE, false)
                ActivityUtils.setViewVisibility(fetchCodeRightNote, View.GONE, false)
            }
            // The flag flips after the views are swapped. setFetchCodeEnabled therefore sees the
            // new value and does nothing when it has just become true.
            isCaptchaLogin = !isCaptchaLogin
            setFetchCodeEnabled(agreementAccepted)
            resetInputs()
        } else if (i == R.id.fetch_code_btn || i == R.id.fetch_code_right_note) {
            // The window is configured before the protocol check, so it runs even when the dialog
            // is then declined.
            activity?.let { ActivityUtils.configureWindow(it.window) }
            val checkbox = protocolCheckbox
            if (checkbox != null && checkbox.isSelected()) {
                submitCodeLogin()
            } else if (activity is GifshowActivity) {
                // The code is only requested once the protocol dialog has been accepted
                ShareRuntimeHolder.showProtocolDialog(
                    activity,
                    ProtocolDialogRequest(object : ProtocolDialogRequest.Callback {
                        override fun onShow() {}
                        override fun onResult(z: Boolean) {
                            if (PatchProxy.applyVoidBoolean(
                                    this::class.java,
                                    "1",
                                    this,
                                    z
                                )
                            ) {
                                return
                            }
                            if (z) {
                                val protocolView = protocolCheckbox
                                if (protocolView != null) {
                                    updateProtocolView(
                                        protocolView,
                                        true
                                    )
                                    submitCodeLogin()
                                }
                            }
                        }
                    })
                )
            }
        } else if (i == R.id.confirm_btn) {
            // This repeats the fetch branch's gate, but it ends in submitLogin instead of
            // submitCodeLogin.
            activity?.let { ActivityUtils.configureWindow(it.window) }
            val checkbox = protocolCheckbox
            if (checkbox != null && checkbox.isSelected()) {
                submitLogin()
            } else if (activity is GifshowActivity) {
                ShareRuntimeHolder.showProtocolDialog(
                    activity,
                    ProtocolDialogRequest(object : ProtocolDialogRequest.Callback {
                        override fun onShow() {}
                        override fun onResult(z: Boolean) {
                            if (PatchProxy.applyVoidBoolean(
                                    this::class.java,
                                    "1",
                                    this,
                                    z
                                )
                            ) {
                                return
                            }
                            if (z) {
                                val protocolView = protocolCheckbox
                                if (protocolView != null) {
                                    updateProtocolView(
                                        protocolView,
                                        true
                                    )
                                    submitLogin()
                                }
                            }
                        }
                    })
                )
            }
        } else if (i == R.id.left_btn && activity is LLLoginActivity) {
            // Only a host of type LLLoginActivity can switch fragments; inputs are cleared first
            // so nothing carries over.
            resetInputs()
            (activity as LLLoginActivity).switchLoginFragment()
        }
    }

    /**
     * Clears any running animation and then either shows the view and loads the URL from
     * animationUrlProvider with LottieFailureListener attached, or hides the view. A null view
     * leaves nothing to do. An exception from setAnimationFromUrl is logged and not rethrown.
     */
    fun setProgressAnimation(lottieAnimationViewCopy: LottieAnimationViewCopy?, z: Boolean) {
        if (PatchProxy.applyVoidObjectBoolean(
                LLPhoneLoginFragment::class.java,
                "23",
                this,
                lottieAnimationViewCopy,
                z
            )
        ) {
            return
        }
        lottieAnimationViewCopy?.clearAnimation()
        if (z) {
            lottieAnimationViewCopy?.visibility = View.VISIBLE
            lottieAnimationViewCopy?.setFailureListener(LottieFailureListener)
            if (lottieAnimationViewCopy != null) {
                try {
                    lottieAnimationViewCopy.setAnimationFromUrl(
                        animationUrlProvider.getAnimationUrl(
                            1
                        )
                    )
                } catch (e: Exception) {
                    AccountLogger.logError(
                        "LLPhoneLoginFragment_LottieAnimationView",
                        "setAnimationFromUrl error: $e"
                    )
                }
            }
        } else {
            lottieAnimationViewCopy?.visibility = View.GONE
        }
    }

    /**
     * Wires up the screen in a fixed order. It registers the back handler, binds views and click
     * listeners, starts both buttons disabled, and pre-fills bound values. It then adds watchers
     * and focus listeners, and only after that creates accountSwitcher, so loginCallback finds the
     * list only once this method has run.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        if (PatchProxy.applyVoidTwoRefs(
                view,
                bundle,
                this,
                LLPhoneLoginFragment::class.java,
                "6"
            )
        ) {
            return
        }
        super.onViewCreated(view, bundle)
        val componentActivity: ComponentActivity? = activity
        // Enabled from the start, so every back press reaches this handler until it removes
        // itself.
        val backCallback = object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (PatchProxy.applyVoid(this, this::class.java, "1")) {
                    return
                }
                resetInputs()
                val switcher = accountSwitcher
                // Leaving the account list returns to the login form and consumes the back press
                var handled = false
                // A value from PatchProxy decides on its own whether the back press was handled.
                // Otherwise it counts as handled only when the form is hidden behind the account
                // list.
                if (switcher != null) {
                    val patched = PatchProxy.apply(switcher, PageLoadRecord::class.java, "4")
                    handled = if (patched !== PatchProxyResult::class.java) {
                        patched as Boolean
                    } else if (switcher.primaryView?.visibility == View.GONE) {
                        switcher.primaryView?.visibility = View.VISIBLE
                        switcher.accountListView?.visibility = View.GONE
                        true
                    } else {
                        false
                    }
                }
                // When the list was not open, the host switches fragments and this callback
                // removes itself, so a later back press goes to the next handler.
                if (!handled) {
                    if (activity is LLLoginActivity) {
                        (activity as LLLoginActivity).switchLoginFragment()
                    }
                    remove()
                }
            }
        }
        // Registered with this fragment as the LifecycleOwner, so the dispatcher drops the
        // callback once the fragment is destroyed.
        componentActivity?.onBackPressedDispatcher?.addCallback(this, backCallback)
        countryCodeText = view.findViewById<TextView>(R.id.country_code)
        phoneEditText = view.findViewById<EditText>(R.id.phone_et)
        removePhoneButton = view.findViewById<View>(R.id.remove_phone_num_btn)
        fetchBtnText = view.findViewById<TextView>(R.id.fetch_btn_text)
        fetchCodeButton = view.findViewById<View>(R.id.fetch_code_btn)
        loginMethodChangeButton = view.findViewById<TextView>(R.id.login_method_change_btn)
        captchaHideIcon = view.findViewById<KwaiImageView>(R.id.captcha_password_hide_icon)
        confirmBtnText = view.findViewById<TextView>(R.id.confirm_btn_text)
        confirmButton = view.findViewById<View>(R.id.confirm_btn)
        fetchProgressBar =
            view.findViewById<LottieAnimationViewCopy>(R.id.fetch_progress_bar)
        confirmProgressBar =
            view.findViewById<LottieAnimationViewCopy>(R.id.confirm_progress_bar)
        captchaClearIcon = view.findViewById(R.id.captcha_code_icon_clear)
        captchaCodeEditText = view.findViewById<EditText>(R.id.captcha_code_et)
        passwordEditText = view.findViewById<EditText>(R.id.password_et)
        fetchCodeRightNote = view.findViewById<TextView>(R.id.fetch_code_right_note)
        captchaInputContainer = view.findViewById(R.id.captcha_input_container)
        captchaInputUnderline = view.findViewById(R.id.captcha_input_underline)
        loginSuccessView = view.findViewById(R.id.login_success)
        captchaHideIcon?.setOnClickListener(this)
        loginMethodChangeButton?.setOnClickListener(this)
        fetchCodeRightNote?.setOnClickListener(this)
        fetchCodeButton?.setOnClickListener(this)
        confirmButton?.setOnClickListener(this)
        view.findViewById<View>(R.id.left_btn).setOnClickListener(this)
        // Both buttons start disabled; enabling them is left to the watchers added below, which
        // each receive this fragment.
        setConfirmEnabled(false)
        setFetchCodeEnabled(false)
        if (!PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "16")) {
            // An empty bound country code leaves the layout's text as it is. A non-empty bound
            // phone fills the field, shows the remove button and moves the cursor to the end.
            val s = BindInfoProvider.getBindMobileCountryCode()
            if (!StringUtils.isEmpty(s)) {
                countryCodeText?.text = s
            }
            val bindPhone = BindInfoProvider.getBindPhone()
            if (!StringUtils.isEmpty(bindPhone)) {
                phoneEditText?.setText(bindPhone)
                ActivityUtils.setViewVisibility(removePhoneButton, View.VISIBLE, true)
                if (phoneEditText?.getText() != null) {
                    phoneEditText?.let { it.setSelection(it.getText().length) }
                }
            }
        }
        if (!PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "17")) {
            phoneEditText?.addTextChangedListener(PhoneInputValidationWatcher(this))
            phoneEditText?.onFocusChangeListener = LoginFieldFocusListener(this)
            removePhoneButton?.setOnClickListener(ClearLoginFieldListener(this))
        }
        if (!PatchProxy.applyVoid(
                this,
                LLPhoneLoginFragment::class.java,
                "21"
            ) && activity != null
        ) {
            // Focuses the phone field with the cursor at the end and asks for the keyboard. Any
            // exception from these steps is printed and swallowed, so view setup continues.
            if (phoneEditText?.getText() != null) {
                try {
                    phoneEditText?.requestFocus()
                    phoneEditText?.let {
                        it.setSelection(
                            it.getText().length
                        )
                    }
                    ActivityUtils.showKeyboard(activity, phoneEditText, 100)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (!PatchProxy.applyVoid(this, LLPhoneLoginFragment::class.java, "24")) {
            captchaCodeEditText?.onFocusChangeListener = PhoneFocusHintListener(this)
            passwordEditText?.onFocusChangeListener = PhoneInputFocusListener(this)
            captchaClearIcon?.setOnClickListener(ClearPhoneInputListener(this))
            captchaCodeEditText?.addTextChangedListener(PhoneLoginTextWatcher(this))
            passwordEditText?.addTextChangedListener(PhoneInputVisibilityWatcher(this))
        }
        // Created last so that everything above is bound before loginCallback can show the account
        // list.
        accountSwitcher = PageLoadRecord(view)
        val hostActivity = activity
        if (hostActivity != null) {
            val countryCode = loginViewModel?.getCountryCode()
            if (countryCode != null) {
                // Observed with the activity as owner. Each value is shown with a leading plus
                // sign; for example, "86" becomes "+86".
                countryCode.observe(hostActivity, object :
                    Observer<String?> {
                    override fun onChanged(s: String?) {
                        if (PatchProxy.applyVoidOneRefs(
                                s,
                                this,
                                this::class.java,
                                "1"
                            )
                        ) {
                            return
                        }
                        val builder: StringBuilder = StringBuilder()
                        builder.append("+")
                        builder.append(s)
                        countryCodeText?.text = builder.toString()
                    }
                })
            }
        }
        // throttleFirst lets the first click through and drops any further clicks within the next
        // second; errors go to an empty consumer.
        RxView.clicks(view.findViewById<View>(R.id.country_code_container)).throttleFirst(
            1L,
            TimeUnit.SECONDS
        ).subscribe(
            object : Consumer<Any?> {
                override fun accept(obj: Any?) {
                    if (PatchProxy.applyVoidOneRefs(obj, this, this::class.java, "1")) {
                        return
                    }
                    val fragment = this@LLPhoneLoginFragment
                    if (!PatchProxy.applyVoid(
                            fragment,
                            LLPhoneLoginFragment::class.java,
                            "15"
                        ) && fragment.activity != null
                    ) {
                        ActivityUtils.hideKeyboard(fragment.activity)
                        if (fragment.selectCountryFragment == null) {
                            fragment.selectCountryFragment = LLSelectCountryFragment()
                        }
                        val companion = LLSelectCountryFragment.companion
                        val pickerActivity = fragment.activity as FragmentActivity
                        if (!PatchProxy.applyVoidOneRefs(
                                pickerActivity, companion, LLSelectCountryFragment.Companion::class.java, "2"
                            ) && !NetworkChecker.isOnline(pickerActivity)
                        ) {
                            val supportFragmentManager =
                                pickerActivity.supportFragmentManager
                            val findFragmentByTag =
                                supportFragmentManager.findFragmentByTag("LLSelectCountryFragment")
                            val beginTransaction =
                                supportFragmentManager.beginTransaction()
                            beginTransaction.setCustomAnimations(
                                R.anim.country_picker_enter,
                                R.anim.country_picker_exit
                            )
                            // Shows the tagged picker if it already exists, otherwise adds a new
                            // one to fragment_container. Either way, addToBackStack lets back
                            // reverse the transaction, and commitAllowingStateLoss commits even
                            // after state has been saved.
                            if (findFragmentByTag == null) {
                                beginTransaction.add(
                                    R.id.fragment_container,
                                    LLSelectCountryFragment(),
                                    "LLSelectCountryFragment"
                                )
                            } else {
                                beginTransaction.show(findFragmentByTag)
                            }
                            beginTransaction.addToBackStack("LLSelectCountryFragment")
                            beginTransaction.commitAllowingStateLoss()
                        }
                    }
                }
            }, Functions.emptyConsumer()
        )
    }

    /**
     * Inflates ll_phone_login_fragment without attaching it to viewGroup, unless PatchProxy
     * supplies the view.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val apply: Any? = PatchProxy.applyThreeRefs(
            layoutInflater,
            viewGroup,
            bundle,
            this,
            LLPhoneLoginFragment::class.java,
            "5"
        )
        return if (apply !== PatchProxyResult::class.java) {
            apply as View?
        } else LayoutInflaterUtil.inflate(layoutInflater, R.layout.ll_phone_login_fragment, viewGroup, false)
    }

    /**
     * COUNTDOWN_SECONDS is the length handed to startTimer. The two colors are the disabled and
     * enabled states of fetchCodeRightNote. logTag names the duration records, and eventName and
     * pageName share its value.
     */
    companion object {
        const val MIN_PHONE_LENGTH: Int = 3
        const val PASSWORD_LOGIN_TITLE: String = "\u5bc6\u7801\u767b\u5f55"
        const val CODE_LOGIN_TITLE: String = "\u9a8c\u8bc1\u7801\u767b\u5f55"
        const val CAPTCHA_CODE_LENGTH: Int = 6
        const val COUNTDOWN_SECONDS: Int = 60
        val DISABLED_TEXT_COLOR: Int = Color.parseColor("#9C9C9C")
        val ENABLED_TEXT_COLOR: Int = Color.parseColor("#385080")
        val logTag: String = "SYVORA_APP_MERCHANT_PHONE_LOGIN"
        val eventName: String = logTag
        val pageName: String = logTag
    }
}
