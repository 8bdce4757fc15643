/*
 * Drives the phone-number login form. doInject pulls the shared Rx subjects and page parameters,
 * and doBindView looks up the input, fetch-code and protocol views under the root. onBind then
 * registers handlers on those views and subjects, so both earlier steps must run first. A login
 * starts in tryLogin or login, which shows a loading animation in the fetch-code area and
 * subscribes response and error consumers to requestLogin. countdownListener relabels and disables
 * the fetch-code text on each tick and restores it on finish. The codeFetching and protocolChecked
 * flags are public so companion listener and consumer classes holding this presenter as owner can
 * read and set them.
 */
package app.login.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.dialog.DialogStateListener;
import env.AppEnvironment;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import loginbase.BaseLoginPresenter;
import loader.TimedLoader;
import app.login.common.ProtocolDialogs;
import app.login.dialog.ProtocolDialogParams;
import animation.AnimationUrlProvider;
import app.login.helper.LoginAbTest;
import app.login.log.LoginStatReporter;
import loginmodel.LoginPageInfo;
import app.login2.ApiResult;
import app.util3.ResUtil;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import app.toast.KsToast;
import util.ActivityUtils;
import util.ViewBinder;
import app.view.TouchAreaHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.userlogin.fragment.LoginFragment;

public class AccountLoginPresenter extends BaseLoginPresenter {
    public View passwordBottomLine;
    public FrameLayout userPhoneInfo;
    public TextView countryCodeText;
    public EditText phoneEditText;
    public View captchaClearIcon;
    public LottieAnimationView fetchCodeProgress;
    public View loginProtocolView;
    public KwaiImageView protocolCheckbox;
    public EditText captchaEditText;
    public View clearIcon;
    public Switch showPasswordSwitch;
    public TextView fetchCodeText;
    public View fetchCodeButton;
    public ViewGroup captchaInputLayout;
    public View rootView;
    public ViewGroup passwordInputLayout;
    public EditText passwordEditText;
    public LoginFragment loginFragment;

    /**
     * Set on every countdown tick and cleared in onFinish. While it is true, tryLogin only shows a
     * toast and TextColorConsumer2 keeps the disabled colour.
     */
    public boolean codeFetching;
    /**
     * Written by TextColorConsumer2 from each emitted value. When false, tryLogin refuses to log
     * in and focusInput falls back to the phone field.
     */
    public boolean protocolChecked;

    /**
     * These subjects are filled in doInject and may be null; every use of them in these files
     * checks for null first.
     */
    public PublishSubject<Boolean> passwordLoginSubject;
    public PublishSubject<Boolean> phoneValidSubject;
    public PublishSubject<Boolean> passwordEmptySubject;
    /**
     * PhoneTextWatcher sends the current length of the code input here, for example 4 after four
     * characters, and 0 when the input is empty.
     */
    public PublishSubject<Integer> verifyCodeLengthSubject;
    public PublishSubject<Boolean> phoneEmptySubject;
    public PublishSubject<Boolean> bigButtonVisibleSubject;
    public PublishSubject<Boolean> loginResumeSubject;
    /**
     * A lazy accessor from injectProvider; tryLogin calls get() on it only when it builds the
     * protocol dialog.
     */
    public Accessor<LoginPageInfo> loginParams;

    public AnimationUrlProvider animationUrlProvider;
    public TimedLoader.ProgressListener countdownListener;
    public Consumer<ApiResult> bigButtonConsumer;

    public AccountLoginPresenter() {
        // When PatchProxy.applyVoid returns true, the rest of the constructor is skipped; each
        // method declared directly in this class opens with the same kind of check.
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "1")) {
            return;
        }
        animationUrlProvider = new AnimationUrlProvider();
        // Callbacks for a TimedLoader countdown. onProgress marks a fetch as running and shows the
        // remaining count, and onFinish makes the text clickable again.
        countdownListener = new TimedLoader.ProgressListener() {
            @Override
            public void onProgress(int millisLeft) {
                if (PatchProxy.applyVoidInt(getClass(), "1", this, millisLeft)) {
                    return;
                }
                // Ticks that arrive before doBindView has set fetchCodeText are ignored, and
                // codeFetching is then left unchanged too.
                if (fetchCodeText != null) {
                    codeFetching = true;
                    fetchCodeText.setEnabled(false);
                    fetchCodeText.setTextColor(getResources().getColor(R.color.login_fetch_code_disabled));
                    // The label joins the resend_code text with the resend_countdown text
                    // formatted with millisLeft. For millisLeft 30 it is resend_code, a space,
                    // then the formatted text in parentheses. Because of this suffix,
                    // isFetchCodeIdle does not match during the countdown.
                    String text = AppEnvironment.appContext.getString(R.string.resend_code) + " ("
                            + AppEnvironment.appContext.getString(R.string.resend_countdown, millisLeft) + ")";
                    fetchCodeText.setText(text);
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.applyVoid(this, getClass(), "2")) {
                    return;
                }
                // onFinish clears codeFetching and calls resetFetchCodeButton only when the text
                // view is bound.
                if (fetchCodeText != null) {
                    codeFetching = false;
                    resetFetchCodeButton();
                }
            }
        };
        // Collapses the big-button layout when a result arrives. It calls restoreLayout, stores
        // false under KEY_CODE_BIG_BTN_VISIABLE in the activity intent, reveals the captcha input
        // and may move the protocol view to the end.
        bigButtonConsumer = new Consumer() {
            @Override
            public void accept(Object result) throws Exception {
                if (PatchProxy.applyVoidOneRefs((ApiResult) result, this, getClass(), "1")) {
                    return;
                }
                restoreLayout();
                if (getActivity() != null && getActivity().getIntent() != null) {
                    // isBigButtonVisible reads this extra. Without this write, that method keeps
                    // returning its default of true.
                    getActivity().getIntent().putExtra("KEY_CODE_BIG_BTN_VISIABLE", false);
                }
                // Reveal the captcha input and move the protocol view to the end
                if (!PatchProxy.applyVoid(AccountLoginPresenter.this, AccountLoginPresenter.class, "13")) {
                    if (captchaInputLayout != null && captchaInputLayout.getVisibility() != View.VISIBLE) {
                        captchaInputLayout.setVisibility(View.VISIBLE);
                    }
                    // attachLoginProtocol casts and dereferences both views without checks, so
                    // they must be bound. It runs only when LoginAbTest.isEnabled() is also true.
                    if (rootView != null && loginProtocolView != null && LoginAbTest.isEnabled()) {
                        attachLoginProtocol();
                    }
                }
                // Unlike onFinish, this leaves the fetch-code text disabled in the disabled colour
                // and does not touch codeFetching.
                if (fetchCodeText != null) {
                    fetchCodeText.setEnabled(false);
                    fetchCodeText.setTextColor(getResources().getColor(R.color.login_fetch_code_disabled));
                }
            }
        };
    }

    /**
     * Hides the big fetch-code button, publishes false on bigButtonVisibleSubject and reveals the
     * phone info row. The bottom line is shown only when the phone info row was hidden, so a
     * repeated call changes only the button and the subject.
     */
    public void restoreLayout() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "16")) {
            return;
        }
        if (fetchCodeButton != null) {
            fetchCodeButton.setVisibility(View.GONE);
        }
        if (bigButtonVisibleSubject != null) {
            bigButtonVisibleSubject.onNext(false);
        }
        if (userPhoneInfo != null && userPhoneInfo.getVisibility() != View.VISIBLE) {
            userPhoneInfo.setVisibility(View.VISIBLE);
            if (passwordBottomLine != null) {
                passwordBottomLine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns true when there is no activity, no intent or no extra. The big button therefore
     * counts as visible until bigButtonConsumer writes false.
     */
    public final boolean isBigButtonVisible() {
        Object ret = PatchProxy.apply(this, AccountLoginPresenter.class, "9");
        if (ret != PatchProxyResult.class) {
            return (Boolean) ret;
        }
        return getActivity() != null && getActivity().getIntent() != null ? getActivity().getIntent().getBooleanExtra("KEY_CODE_BIG_BTN_VISIABLE", true) : true;
    }

    /**
     * Compares the current label with the plain resend_code string. fetchCodeText must already be
     * bound, because there is no null check here.
     */
    public boolean isFetchCodeIdle() {
        Object ret = PatchProxy.apply(this, AccountLoginPresenter.class, "19");
        if (ret != PatchProxyResult.class) {
            return (Boolean) ret;
        }
        return this.fetchCodeText.getText().equals(getString(R.string.resend_code));
    }

    /**
     * Moves the protocol view to the last position of rootView with a top margin of zero. rootView
     * must be a LinearLayout and the view's params LinearLayout.LayoutParams, otherwise the casts
     * throw.
     */
    public void attachLoginProtocol() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "15")) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.loginProtocolView
                .getLayoutParams();
        layoutParams.topMargin = 0;
        LinearLayout container = (LinearLayout) rootView;

        // The view is removed first because addView throws when the child still has a parent.
        container.removeView(this.loginProtocolView);
        container.addView(this.loginProtocolView);
    }

    /**
     * The counterpart of attachLoginProtocol: it restores the top margin from
     * login_protocol_top_margin and places the view directly after phone_input_divider.
     */
    public void insertLoginProtocolAfterDivider() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "14")) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) loginProtocolView
                .getLayoutParams();
        layoutParams.topMargin = ResUtil.getDimensionPixelSize(R.dimen.login_protocol_top_margin);
        LinearLayout container = (LinearLayout) rootView;

        // The view is removed before indexOfChild runs, so the divider index already reflects the
        // removal. If the protocol view sat before the divider, the index shifts down by one.
        container.removeView(loginProtocolView);

        View delimiter = rootView.findViewById(R.id.phone_input_divider);
        int dividerIndex = container.indexOfChild(delimiter);
        // For example, with the divider at index 2 the view is inserted at 3. If the divider is
        // not a direct child, indexOfChild returns -1 and the view goes to index 0.
        container.addView(loginProtocolView, dividerIndex + 1);
    }

    /**
     * Restores the label to exactly resend_code, the value isFetchCodeIdle compares with, and
     * re-enables the text in the enabled colour.
     */
    public void resetFetchCodeButton() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "18")) {
            return;
        }
        fetchCodeText.setText(R.string.resend_code);
        fetchCodeText.setEnabled(true);
        fetchCodeText.setTextColor(getResources().getColor(R.color.login_fetch_code_enabled));
    }

    /**
     * Acts only when the phone field holds text: it focuses the field and puts the cursor after
     * the last character, so 11 digits give selection 11. An empty field is left unfocused.
     */
    public final void focusPhoneInputEnd() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "11")) {
            return;
        }
        if (phoneEditText != null && phoneEditText.getText() != null && phoneEditText.getText().length() > 0) {
            phoneEditText.requestFocus();
            phoneEditText.setSelection(phoneEditText.getText().length());
        }
    }

    /**
     * The entry point for a login attempt. When isLoginAllowed is false and LoginAbTest is
     * enabled, it shows the protocol dialog and defers the login. In every other case that passes
     * the first check, login runs at once.
     */
    public final void tryLogin() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "6")) {
            return;
        }
        // When the protocol flag is off or a countdown is running, only a toast is shown and
        // nothing is sent.
        if (!protocolChecked || codeFetching) {
            KsToast.makeTextRes(R.style.toast_style_alert, R.string.login_protocol_unchecked_toast);
        } else {
            if (!isLoginAllowed() && LoginAbTest.isEnabled()) {
                ActivityUtils.adjustSoftInput(getActivity().getWindow());
                Activity activity = getActivity();
                ProtocolDialogParams dialogParams =
                        new ProtocolDialogParams(false, loginParams.get(), new DialogStateListener() {
                            @Override
                            public void onDismiss() {
                                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                                    return;
                                }
                                ProtocolDialogs.hideDialog(protocolCheckbox);
                                // Dismissing the dialog does not log in by itself; login runs only
                                // if isLoginAllowed now returns true.
                                if (isLoginAllowed()) {
                                    login();
                                }
                            }

                            @Override
                            public void onShow() {
                            }
                        });
                dialogParams.type = 1;
                ProtocolDialogs.showDialog(activity, dialogParams);
            } else {
                login();
            }
        }
    }

    /**
     * super.doInject runs first. The casts to PublishSubject are unchecked, so a value of another
     * type fails later when it is used.
     */
    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "2")) {
            return;
        }
        super.doInject();
        loginParams = injectProvider("LOGIN_PAGE_PARAMS");
        passwordLoginSubject = (PublishSubject<Boolean>) inject("KEY_IS_PASSWORD_LOGIN");
        phoneValidSubject = (PublishSubject<Boolean>) inject("KEY_IS_INPUT_PHONE_ELEGAL");
        passwordEmptySubject = (PublishSubject<Boolean>) inject("KEY_IS_USER_INPUT_PASSWORD_EMPTY");
        verifyCodeLengthSubject = (PublishSubject<Integer>) inject("KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY");
        phoneEmptySubject = (PublishSubject<Boolean>) inject("KEY_IS_USER_INPUT_PHONE_EMPTY");
        bigButtonVisibleSubject = (PublishSubject<Boolean>) inject("KEY_IS_USER_INPUT_CODE_BIG_BTN_VISIABLE");
        loginResumeSubject = (PublishSubject<Boolean>) inject("KEY_IS_LOGIN_PAGE_RESUME");
        // login uses loginFragment without a null check when it reports stats.
        loginFragment = (LoginFragment) lookup("FRAGMENT");
    }

    /**
     * Does nothing unless both the country code and the phone number are non-empty. It then shows
     * the loading animation, moves focus to the code input and disables the fetch-code text. Next
     * it reports the source, whether the label is idle and whether the big button is visible.
     * Finally it sends both texts to requestLogin.
     */
    public void login() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "12")) {
            return;
        }
        TextView textView = this.countryCodeText;
        if (textView != null && this.phoneEditText != null && !TextUtils.isEmpty(textView.getText()) && !TextUtils.isEmpty(this.phoneEditText.getText())) {
            showFetchCodeLoading(true);
            boolean isBtnVisible = true;
            if (captchaEditText != null) {
                captchaEditText.requestFocus();
            }

            if (fetchCodeText != null) {
                fetchCodeText.setEnabled(false);
            }
            // Each branch assigns isBtnVisible, so the reported flag is the big fetch-code
            // button's current visibility.
            if (fetchCodeButton != null && fetchCodeButton.getVisibility() == View.VISIBLE) {
                isBtnVisible = true;
            } else {
                isBtnVisible = false;
            }
            // isFetchCodeIdle reads fetchCodeText, hence this guard. The earlier setEnabled(false)
            // leaves the label text unchanged.
            if (fetchCodeText != null) {
                LoginStatReporter.report(loginFragment.getLoginSource(), isFetchCodeIdle(), isBtnVisible);
            }

            requestLogin(countryCodeText.getText().toString(), phoneEditText.getText().toString()).subscribe(new LoginResponseConsumer(this),
                    new LoginErrorConsumer(this));
        }
    }

    /**
     * The three steps dereference views bound in doBindView, several without null checks, so
     * doBindView must have run first.
     */
    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "4")) {
            return;
        }
        eventsPassword();
        eventsFetchCode();
        eventsLoginMode();
    }

    /**
     * Enlarges the touch targets of the switch and both clear icons by the same dimension, then
     * attaches the password field's watchers and listeners.
     */
    private void eventsPassword() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "5")) {
            return;
        }
        TouchAreaHelper.expandTouchArea(showPasswordSwitch, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_content_end_padding));
        TouchAreaHelper.expandTouchArea(captchaClearIcon, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_content_end_padding));
        TouchAreaHelper.expandTouchArea(clearIcon, ResUtil.getDimensionPixelSize(R.dimen.debug_dialog_content_end_padding));
        this.passwordEditText.setCustomSelectionActionModeCallback(new PasswordActionModeCallback(this));
        // The switch is unchecked before its change listener is set, so this reset does not
        // trigger PasswordVisibilityListener.
        showPasswordSwitch.setChecked(false);
        passwordEditText.addTextChangedListener(new InputWatcher(this));
        passwordEditText.setOnFocusChangeListener(new PhoneFocusListener(this));
        showPasswordSwitch.setOnCheckedChangeListener(new PasswordVisibilityListener(this));
        clearIcon.setOnClickListener(new ClearPasswordClickListener(this));
        passwordEditText.addTextChangedListener(new PasswordEmptyWatcher(this));
    }

    /**
     * Hides the loading animation so the fetch-code text and the code clear icon start visible. It
     * then wires the click, focus and text handlers on the code controls.
     */
    private void eventsFetchCode() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "7")) {
            return;
        }
        showFetchCodeLoading(false);
        fetchCodeText.setOnClickListener(new SubmitClickListener(this));
        fetchCodeButton.setOnClickListener(new LoginClickListener(this));
        captchaEditText.setOnFocusChangeListener(new LoginNameFocusListener(this));
        captchaClearIcon.setOnClickListener(new ClearPhoneClickListener(this));
        captchaEditText.addTextChangedListener(new PhoneTextWatcher(this));

        if (phoneEmptySubject != null) {
            addDisposable(phoneEmptySubject.subscribe(new ErrorVisibilityConsumer(this)));
        }
    }

    /**
     * The resume subscription is added only when passwordLoginSubject exists, so a page without
     * the mode subject gets no resume handling either.
     */
    private void eventsLoginMode() {
        if (PatchProxy.applyVoid(this, AccountLoginPresenter.class, "8")) {
            return;
        }
        if (passwordLoginSubject != null) {
            addDisposable(passwordLoginSubject.subscribe(new LoginModeSwitcher(this)));
            if (loginResumeSubject != null) {
                addDisposable(loginResumeSubject.subscribe(new FocusRequestConsumer(this)));
            }
        }

        if (phoneValidSubject != null) {
            addDisposable(phoneValidSubject.subscribe(new TextColorConsumer(this)));
        }
    }

    /**
     * There is no null check, so fetchCodeButton must already be bound.
     */
    public void setCodeButtonEnabled(boolean enabled) {
        if (PatchProxy.applyVoidBoolean(AccountLoginPresenter.class, "20", this, enabled)) {
            return;
        }
        fetchCodeButton.setEnabled(enabled);
    }

    /**
     * Swaps the fetch-code text and the code clear icon for the Lottie animation and back. It does
     * nothing unless all three views are bound.
     */
    public void showFetchCodeLoading(boolean show) {
        if (PatchProxy.applyVoidBoolean(AccountLoginPresenter.class, "17", this, show)) {
            return;
        }
        if (fetchCodeProgress != null && fetchCodeText != null && captchaClearIcon != null) {
            // clearAnimation runs in both branches before the visibility changes.
            fetchCodeProgress.clearAnimation();
            if (show) {
                fetchCodeProgress.setVisibility(View.VISIBLE);
                fetchCodeProgress.setAnimationFromUrl(animationUrlProvider.getAnimationUrl(1));
            } else {
                fetchCodeProgress.setVisibility(View.GONE);
            }
            fetchCodeText.setVisibility(show ? View.GONE : View.VISIBLE);
            captchaClearIcon.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, AccountLoginPresenter.class, "3")) {
            return;
        }
        super.doBindView(rootView);
        // Kept for attachLoginProtocol and insertLoginProtocolAfterDivider, which cast it to
        // LinearLayout.
        this.rootView = rootView;
        passwordInputLayout = (ViewGroup) ViewBinder.bind(rootView, R.id.password_input);
        captchaInputLayout = (ViewGroup) ViewBinder.bind(rootView, R.id.captcha_code_input);
        passwordEditText = (EditText) ViewBinder.bind(rootView, R.id.password_et);
        captchaEditText = (EditText) ViewBinder.bind(rootView, R.id.captcha_code_et);
        clearIcon = ViewBinder.bind(rootView, R.id.icon_clear);
        showPasswordSwitch = (Switch) ViewBinder.bind(rootView, R.id.show_psd_btn);
        fetchCodeText = (TextView) ViewBinder.bind(rootView, R.id.fetch_code_tv);
        fetchCodeButton = ViewBinder.bind(rootView, R.id.fetch_code_btn);
        passwordBottomLine = ViewBinder.bind(rootView, R.id.password_et_bottom_line);
        userPhoneInfo = (FrameLayout) ViewBinder.bind(rootView, R.id.user_phone_num_info);
        countryCodeText = (TextView) ViewBinder.bind(rootView, R.id.country_code);
        phoneEditText = (EditText) ViewBinder.bind(rootView, R.id.phone_et);
        captchaClearIcon = ViewBinder.bind(rootView, R.id.captcha_code_icon_clear);
        fetchCodeProgress = (LottieAnimationView) ViewBinder.bind(rootView, R.id.fetch_code_progressbar);
        loginProtocolView = ViewBinder.bind(rootView, R.id.login_protocol);
        protocolCheckbox = (KwaiImageView) ViewBinder.bind(rootView, R.id.protocol_checkbox);
    }

    /**
     * Gives focus to an input layout and passes focusedEditText and 100 to
     * ActivityUtils.showKeyboard.
     */
    public final void focusInput(ViewGroup inputLayout, final EditText focusedEditText, boolean autoSelect) {
        if (PatchProxy.applyVoidObjectObjectBoolean(AccountLoginPresenter.class, "10", this, inputLayout, focusedEditText, autoSelect)) {
            return;
        }
        // With the protocol flag off or a missing argument, only the phone field gets focus, and
        // only if it holds text; the keyboard is not requested.
        if (!protocolChecked || focusedEditText == null || inputLayout == null) {
            focusPhoneInputEnd();
            return;
        }
        inputLayout.requestFocus();
        if (getActivity() == null) {
            return;
        }

        // With autoSelect, the phone field takes focus from the layout just focused before the
        // keyboard call.
        if (autoSelect) {
            focusPhoneInputEnd();
        }
        ActivityUtils.showKeyboard(getActivity(), focusedEditText, 100);
    }
}
