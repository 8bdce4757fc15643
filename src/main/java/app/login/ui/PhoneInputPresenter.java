/*
 * Watches the phone input and, after each edit, pushes two booleans to optional subjects: whether
 * the text is empty and whether the number is valid. doInject fills the subjects and doBindView
 * finds the input and the country code label. The watcher attached in onBind reads those fields.
 */
package app.login.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import io.reactivex.subjects.PublishSubject;
import util.ViewBinder;
import watcher.SearchTextWatcher;

/**
 * The phone field of the login form: on every edit it tells the form whether the number is empty
 * and whether it is valid (+86 numbers need 11 characters; other codes need some input).
 */
public class PhoneInputPresenter extends PresenterV2 {
    public EditText phoneEditText;
    public TextView countryCodeText;
    public PublishSubject<Boolean> phoneEmptySubject;
    public PublishSubject<Boolean> phoneValidSubject;

    @Override
    public void doInject() {
        // Either subject may be absent, so the watcher checks each for null before emitting.
        phoneEmptySubject = injectOptional("KEY_IS_USER_INPUT_PHONE_EMPTY");
        phoneValidSubject = injectOptional("KEY_IS_INPUT_PHONE_ELEGAL");
    }

    @Override
    public void doBindView(View rootView) {
        phoneEditText = ViewBinder.bind(rootView, R.id.phone_et);
        countryCodeText = ViewBinder.bind(rootView, R.id.country_code_tv);
    }

    @Override
    public void onBind() {
        phoneEditText.addTextChangedListener(new SearchTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // A null editable counts as empty text.
                String phone = editable == null ? "" : editable.toString();
                if (phoneEmptySubject != null) {
                    phoneEmptySubject.onNext(TextUtils.isEmpty(phone));
                }
                if (phoneValidSubject != null) {
                    // The country code is read only when the phone text changes, so editing the
                    // code alone emits nothing. Example: "+86" with "1380013800" (10 characters)
                    // gives false; "+44" with "7" gives true.
                    boolean mainland = "+86".contentEquals(countryCodeText.getText());
                    phoneValidSubject.onNext(mainland ? phone.length() == 11 : !phone.isEmpty());
                }
            }
        });
    }
}
