package login.account;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import util.ActivityUtils;
import util.StringUtils;
import util.ViewBinder;

/**
 * Name and password fields of the password login screen: their clear buttons, the password hint
 * and show toggle, and the confirm button, which is enabled once both fields are filled.
 */
public class LoginInputPresenter extends PresenterV2 {
    public EditText nameEdit;
    public EditText passwordEdit;
    public View nameClearView;
    public View passwordClearView;
    public View passwordHintView;
    public CompoundButton passwordToggleView;
    public View confirmButton;
    public boolean nameValid;
    public boolean passwordValid;
    /** Emit true while the name, or the password, is empty. */
    public final PublishSubject<Boolean> nameValidSubject = PublishSubject.create();
    public final PublishSubject<Boolean> passwordValidSubject = PublishSubject.create();

    @Override
    protected void doBindView(View rootView) {
        nameEdit = ViewBinder.bindViewById(rootView, R.id.login_name_et);
        passwordEdit = ViewBinder.bindViewById(rootView, R.id.login_psd_et);
        nameClearView = ViewBinder.bindViewById(rootView, R.id.login_name_clear);
        passwordClearView = ViewBinder.bindViewById(rootView, R.id.login_psd_clear);
        passwordHintView = ViewBinder.bindViewById(rootView, R.id.login_psd_hint);
        passwordToggleView = ViewBinder.bindViewById(rootView, R.id.show_psd_btn);
        confirmButton = ViewBinder.bindViewById(rootView, R.id.confirm_btn);
    }

    @Override
    protected void onBind() {
        nameEdit.addTextChangedListener(new NameTextWatcher(this));
        passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
        nameEdit.setOnFocusChangeListener(new NameFocusChangeListener(this));
        passwordEdit.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
        nameClearView.setOnClickListener(new ClearNameClickListener(this));
        passwordClearView.setOnClickListener(new ClearPasswordClickListener(this));
        passwordToggleView.setOnCheckedChangeListener(new ShowPasswordToggleListener(this));
        // A name typed before the bind counts at once.
        addDisposable(Observable.fromCallable(new NonEmptyInputCallable(this)).subscribe(new ButtonEnabledConsumer(this)));
        PublishSubject<Boolean> passwordLoginFlag = injectOptional("KEY_IS_PASSWORD_LOGIN");
        if (passwordLoginFlag != null) {
            addDisposable(passwordLoginFlag.subscribe(new FocusInputConsumer(this)));
        }
    }

    /** The confirm button is enabled only while both fields hold text. */
    public void refreshState() {
        confirmButton.setEnabled(nameValid && passwordValid);
    }

    /** Shows the clear button of a focused field that holds text (0 is VISIBLE, 8 GONE). */
    public void showClearIfNeeded(EditText editText, View clearView) {
        boolean hasText = StringUtils.getText(editText).length() > 0;
        ActivityUtils.setVisibility(clearView, hasText ? View.VISIBLE : View.GONE, hasText);
    }
}
