/*
 * Drives the phone login form of an LLLoginActivity against a local JSON server that answers the
 * SMS code path with result 1. In the first test, a seven-digit number brings up the
 * login_protocol_unchecked_toast message and sends no request. An eleven-digit number then sends
 * one code request with +86, reveals the code input, hides the fetch button and starts a
 * countdown. The clear icon appears once a code is typed and empties the field when clicked. The
 * second test binds AccountLoginPresenter to a hand-built registry and checks that password mode
 * clears both fields and swaps the visible input row.
 */
package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.toast.KsToast;

import java.util.List;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.login.util.LoginPageLauncher;
import com.velbeno.login.userlogin.fragment.LoginFragment;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.IocTable;
import testing.LoginClients;
import testing.JsonServer;

/** The phone form of the login page: an SMS code for a valid number, then the code input. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginPresenterTest {
    private JsonServer server;
    private LLLoginActivity activity;

    /**
     * Public and static so other tests can open the same form; it passes PHONE_LOGIN in the
     * fragment arguments and commits synchronously, so the form's views exist on return.
     */
    public static LLLoginActivity openPhoneForm() {
        LLLoginActivity activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString(LoginFragment.KEY_LOGIN_TYPE, LoginPageLauncher.LoginType.PHONE_LOGIN.name());
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        // Answers the SMS code path with {"result":1} and is made the API host, so the form's
        // request reaches it and can be inspected.
        server = new JsonServer().answer("/pass/kuaishou/sms/code", "{\"result\":1}").asApiHost();
        // This setup runs before openPhoneForm, so the form is created against it.
        IocTable.install();
        IocTable.forget(1559932927);
        LoginClients.forget();
        activity = openPhoneForm();
    }

    @After
    public void tearDown() {
        // Each test gets its own server, which is closed here.
        server.close();
    }

    @Test
    public void invalidPhoneIsRefusedAndValidPhoneGetsACode() throws Exception {
        EditText phone = activity.findViewById(R.id.phone_et);
        View bigButton = activity.findViewById(R.id.fetch_code_btn);
        // Seven digits: the click shows the protocol-unchecked toast and no code request is sent.
        phone.setText("1380000");
        bigButton.performClick();
        // Runs posted main-looper tasks so the toast exists before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.login_protocol_unchecked_toast), KsToast.getCurrent().builder.getText().toString());
        assertTrue(server.requestsTo("/pass/kuaishou/sms/code").isEmpty());

        phone.setText("13800000000");
        bigButton.performClick();
        View captchaInput = activity.findViewById(R.id.captcha_code_input);
        // await polls the condition rather than reading it once, since the input is expected to
        // appear only after the request.
        assertTrue(await(() -> captchaInput.getVisibility() == View.VISIBLE));
        List<String> codeRequests = server.requestsTo("/pass/kuaishou/sms/code");
        assertEquals(1, codeRequests.size());
        // The request carries the default country code +86 together with the full number.
        assertTrue(codeRequests.get(0).contains("countryCode=+86"));
        assertTrue(codeRequests.get(0).contains("phone=13800000000"));
        assertEquals(View.GONE, bigButton.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_phone_num_info).getVisibility());
        // The countdown runs: the fetch label is disabled and a second request is refused.
        TextView fetchLabel = activity.findViewById(R.id.fetch_code_tv);
        // A label ending in ")" is taken as the countdown being shown, for example a count in
        // parentheses.
        assertTrue(await(() -> fetchLabel.getText().toString().endsWith(")")));
        assertFalse(fetchLabel.isEnabled());

        // A typed code shows the clear icon; the icon empties the field again.
        EditText captcha = activity.findViewById(R.id.captcha_code_et);
        // Any typed text makes the clear icon visible.
        captcha.setText("1234");
        View clear = activity.findViewById(R.id.captcha_code_icon_clear);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", captcha.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
    }

    @Test
    public void passwordModeClearsBothFieldsAndShowsThePasswordRow() {
        // Inflates the form layout on its own, outside the activity's fragment, so the presenter
        // can be bound by hand.
        View page = android.view.LayoutInflater.from(activity).inflate(R.layout.login_phone_form_fragment, null);
        io.reactivex.subjects.PublishSubject<Boolean> passwordMode = io.reactivex.subjects.PublishSubject.create();
        io.reactivex.subjects.PublishSubject<Integer> codeLength = io.reactivex.subjects.PublishSubject.create();
        AccountLoginPresenter presenter = new AccountLoginPresenter();
        presenter.create(page);
        // The registry supplies every key the presenter reads; keys that aren't under test get
        // fresh subjects that nothing drives.
        com.smile.gifshow.annotation.provider.v2.AccessorRegistry registry = new com.smile.gifshow.annotation.provider.v2.AccessorRegistry();
        registry.putByKey("LOGIN_PAGE_PARAMS", new holder.Reference<>(new loginmodel.LoginPageInfo()));
        registry.putByKey("FRAGMENT", new holder.Reference<>(null));
        for (String key : new String[] {"KEY_IS_INPUT_PHONE_ELEGAL", "KEY_IS_USER_INPUT_PASSWORD_EMPTY",
                "KEY_IS_USER_INPUT_PHONE_EMPTY", "KEY_IS_USER_INPUT_CODE_BIG_BTN_VISIABLE", "KEY_IS_LOGIN_PAGE_RESUME"}) {
            registry.putByKey(key, new holder.Reference<>(io.reactivex.subjects.PublishSubject.create()));
        }
        // passwordMode switches the login mode, and codeLength receives the verification code's
        // length.
        registry.putByKey("KEY_IS_PASSWORD_LOGIN", new holder.Reference<>(passwordMode));
        registry.putByKey("KEY_IS_USER_INPUT_VERIFY_CODE_EMPTY", new holder.Reference<>(codeLength));
        presenter.bind(registry);
        // Subscribing after bind records only the lengths emitted from here on.
        io.reactivex.observers.TestObserver<Integer> lengths = codeLength.test();

        presenter.captchaEditText.setText("1234");
        presenter.passwordEditText.setText("secret");
        // Typing "1234" emits a length of 4.
        lengths.assertValues(4);
        // Switching to password mode empties both fields, so clearing the code emits a length of
        // 0.
        passwordMode.onNext(true);
        assertEquals("", presenter.captchaEditText.getText().toString());
        assertEquals("", presenter.passwordEditText.getText().toString());
        assertEquals(View.VISIBLE, presenter.passwordInputLayout.getVisibility());
        assertEquals(View.GONE, presenter.captchaInputLayout.getVisibility());
        lengths.assertValues(4, 0);
    }
}
