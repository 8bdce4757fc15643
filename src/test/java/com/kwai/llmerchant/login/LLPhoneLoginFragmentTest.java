/*
 * Runs the phone login flows of LLLoginActivity against a SignInServer that the LoginClients rule
 * connects the login clients to. Number 13800000000 has one account (user 1001, merchant 2001),
 * while 13700000000 has two (1002 and 1003). This split drives the direct login, the account
 * picker and the agent list. fetchCode and logInByCode fill the form as a user would: open it,
 * tick the protocol, type the number, ask for a code, then enter the code the server issued and
 * confirm. Results are awaited with JsonServer.await because the server answers asynchronously.
 */
package com.kwai.llmerchant.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.kuaishou.llmerchant.R;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import app.login.ui.OtherLoginPresenter;
import app.login2.SimpleLoginResult;
import app.login3.LoginHelper;
import app.session.SessionTokenProvider;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.multiAccount.LLMultiAccountListActivity;
import com.velbeno.login.userlogin.fragment.LoginFragment;
import com.velbeno.login.util.LoginPageLauncher;
import io.reactivex.subjects.PublishSubject;
import loginmodel.LoginPageInfo;
import multiaccount.AccountListAdapter;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import signinserver.SignInServer;
import testing.LoginClients;

@RunWith(RobolectricTestRunner.class)
public class LLPhoneLoginFragmentTest {
    /**
     * A field, so each test gets a new server with only these accounts and no codes issued yet.
     */
    private final SignInServer server = new SignInServer()
            .addAccount(new SignInServer.Account("1001", "2001", "86", "13800000000", "pw123456", "小店一号", "小店一号"))
            .addAccount(new SignInServer.Account("1002", "2002", "86", "13700000000", "x", "店一", "店一"))
            .addAccount(new SignInServer.Account("1003", "2003", "86", "13700000000", "x", "店二", "店二"));
    /**
     * The rule wraps each test so its login requests reach this server.
     */
    @Rule
    public final TestRule signIn = LoginClients.signInAt(server);
    private ActivityController<LLLoginActivity> controller;
    private LLLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(LLLoginActivity.class).setup();
        activity = controller.get();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** Opens the phone form behind the given login button and asks a code for the number. */
    private void fetchCode(int loginButton, String phone) {
        // The idle after the click puts the phone form in place before its views are looked up.
        view(loginButton).performClick();
        ShadowLooper.idleMainLooper();
        // The protocol is ticked before the code request, which the form requires.
        view(R.id.login_protocol).performClick();
        ((EditText) view(R.id.phone_et)).setText(phone);
        view(R.id.fetch_code_btn).performClick();
    }

    /** Asks a code for the number, waits for it and submits it. */
    private void logInByCode(int loginButton, String phone) throws InterruptedException {
        fetchCode(loginButton, phone);
        // lastSmsCode stays null until the server has issued a code for this country code and
        // number.
        assertTrue(await(() -> server.lastSmsCode("86", phone) != null));
        ((EditText) view(R.id.captcha_code_et)).setText(server.lastSmsCode("86", phone));
        view(R.id.confirm_btn).performClick();
    }

    @Test
    public void smsCodeLoginStoresTheUserAndOpensHome() throws Exception {
        fetchCode(R.id.btn_login_phone, "13800000000");

        assertTrue(await(() -> server.lastSmsCode("86", "13800000000") != null));
        // The first request the server saw is the SMS code request.
        assertEquals("/pass/kuaishou/sms/code", server.requests().get(0));
        assertTrue(await(() -> view(R.id.captcha_input_container).getVisibility() == View.VISIBLE));
        // While the 60-second countdown runs, its note shows the number and is disabled.
        assertTrue(((TextView) view(R.id.fetch_code_right_note)).getText().toString().contains("60"));
        assertFalse(view(R.id.fetch_code_right_note).isEnabled());

        ((EditText) view(R.id.captcha_code_et)).setText(server.lastSmsCode("86", "13800000000"));
        view(R.id.confirm_btn).performClick();

        assertTrue(await(() -> QCurrentUser.ME.isLogined()));
        assertEquals("1001", QCurrentUser.ME.getId());
        assertEquals("2001", QCurrentUser.ME.getBid());
        assertNotNull(QCurrentUser.ME.getApiServiceToken());
        // A successful login finishes this activity, and the next started activity is
        // LLHomeActivity.
        assertTrue(await(activity::isFinishing));
        assertEquals("com.kwai.llmerchant.home.LLHomeActivity",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anSmsLoginStoresTheTokenTheLoginAnsweredAsTheSessionToken() throws Exception {
        logInByCode(R.id.btn_login_phone, "13800000000");
        assertTrue(await(() -> QCurrentUser.ME.isLogined()));
        // The token provider's stored token maps back to user 1001, so the session token is the
        // one the login answered.
        assertEquals("1001", server.userOfToken(new SessionTokenProvider().getToken2().getSecond()));
    }

    @Test
    public void anSmsLoginPutsTheAccountInTheAccountList() throws Exception {
        logInByCode(R.id.btn_login_phone, "13800000000");
        assertTrue(await(() -> QCurrentUser.ME.isLogined()));

        LLMultiAccountListActivity accounts = Robolectric.buildActivity(LLMultiAccountListActivity.class).setup().get();
        AccountListAdapter adapter = (AccountListAdapter) ((RecyclerView) accounts.findViewById(R.id.userlist)).getAdapter();
        // After this login the list holds two entries, with the account just logged in at index 0.
        assertEquals(2, adapter.accounts.size());
        assertEquals("1001", adapter.accounts.get(0).mUserId);
        assertEquals("2001", adapter.accounts.get(0).mBUserId);
    }

    @Test
    public void aPhoneLoginLaunchShowsThePhoneFormWhichAsksTheStandInForACode() throws Exception {
        // The launch starts an activity instead of changing this one, so its intent is replayed
        // into a new LLLoginActivity.
        OtherLoginPresenter.launchPhoneLogin(activity, LoginPageLauncher.FromPage.UNIDENTIFIED, new LoginPageInfo(),
                PublishSubject.create());
        Intent launch = Shadows.shadowOf(activity).getNextStartedActivity();
        // Reassigns the field, so view() reads from the new activity from here on.
        activity = Robolectric.buildActivity(LLLoginActivity.class, launch).setup().get();
        assertTrue(activity.currentFragment instanceof LoginFragment);

        ((EditText) view(R.id.phone_et)).setText("13800000000");
        view(R.id.fetch_code_btn).performClick();
        assertTrue(await(() -> server.lastSmsCode("86", "13800000000") != null));
        assertTrue(await(() -> view(R.id.captcha_code_input).getVisibility() == View.VISIBLE));
    }

    @Test
    public void failedCodeRequestResetsTheCountdownAndShowsTheError() throws Exception {
        // Stopping the server first makes the code request fail.
        server.stop();
        fetchCode(R.id.btn_login_phone, "13800000000");

        assertTrue(await(() -> ShadowToast.getTextOfLatestToast() != null));
        TextView note = view(R.id.fetch_code_right_note);
        // After the failure the note returns to its idle text and is enabled, so a new code can be
        // requested.
        assertEquals("获取验证码", note.getText().toString());
        assertTrue(note.isEnabled());
        assertFalse(QCurrentUser.ME.isLogined());
    }

    @Test
    public void fetchCodeAndConfirmEnableOnlyForAnElevenDigitChineseNumber() {
        view(R.id.btn_login_phone).performClick();
        ShadowLooper.idleMainLooper();
        EditText phone = view(R.id.phone_et);
        // Ten digits leave both buttons disabled, eleven digits enable both, and an empty field
        // disables them again.
        phone.setText("1380000000");
        assertFalse(view(R.id.fetch_code_btn).isEnabled());
        assertFalse(view(R.id.confirm_btn).isEnabled());
        phone.setText("13800000000");
        assertTrue(view(R.id.fetch_code_btn).isEnabled());
        assertTrue(view(R.id.confirm_btn).isEnabled());
        phone.setText("");
        // Clearing the number hides the clear button as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, view(R.id.remove_phone_num_btn).getVisibility());
        assertFalse(view(R.id.fetch_code_btn).isEnabled());
    }

    @Test
    public void aPhoneWithTwoAccountsLogsInAsThePickedOneThroughItsMultiUserToken() throws Exception {
        // This number has two accounts, so confirming shows a picker and logs no one in yet.
        logInByCode(R.id.btn_login_phone, "13700000000");

        assertTrue(await(() -> view(R.id.account_two) != null && view(R.id.account_two).getVisibility() == View.VISIBLE));
        assertFalse(QCurrentUser.ME.isLogined());
        // The second picker entry is account 1003, and picking it logs in through a multiUserToken
        // request.
        view(R.id.account_two).performClick();
        assertTrue(await(() -> QCurrentUser.ME.isLogined()));
        assertEquals("1003", QCurrentUser.ME.getId());
        assertTrue(server.requests().contains("/pass/kuaishou/login/multiUserToken"));
    }

    @Test
    public void anAgentLoginOfAPhoneWithSeveralAccountsOpensTheAgentList() throws Exception {
        // The same number entered through the agent button opens LLAgentListActivity with a
        // multi-user token extra, and no user is logged in yet.
        logInByCode(R.id.btn_login_agent, "13700000000");

        assertTrue(await(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null));
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.kwai.llmerchant.login.agent.LLAgentListActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra(com.kwai.llmerchant.login.agent.LLAgentListActivity.KEYS.getMultiTokenKey()));
        assertFalse(QCurrentUser.ME.isLogined());
    }

    @Test
    public void aLoginAnswerWithAnEmptyUserListStillStoresTheUser() {
        SimpleLoginResult result = new Gson().fromJson(
                "{\"userId\":\"1001\",\"kuaishou.syvora.llmerchant_st\":\"st\",\"userInfos\":[]}",
                SimpleLoginResult.class);
        // Even with an empty userInfos list and a null second argument, the answer's userId is
        // stored.
        LoginHelper.INSTANCE.saveUserInfo(result, null);
        assertEquals("1001", QCurrentUser.ME.getId());
    }
}
