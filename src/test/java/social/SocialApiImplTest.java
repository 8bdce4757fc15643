package social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import base.BaseFragmentActivity;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;
import event.LoginSuccessEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.BridgeCalls;

/** The "social" namespace's login part as pages reach it after start (registered with the web container). */
@RunWith(RobolectricTestRunner.class)
public class SocialApiImplTest {

    public static class Page extends BaseFragmentActivity {
        @Override
        public Fragment createFragment() {
            return new Fragment();
        }
    }

    private final BridgeCalls bridge = new BridgeCalls("social");
    private final List<String> results = bridge.answers;

    @Test
    public void loginOpensTheLoginPageAndSucceedsOnTheScreensLoginButAPageClosedWithoutOneIsError0() {
        QCurrentUser.ME.setId(null).setPassToken(null).commitChanges();
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "login", "{}");
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LLLoginActivity.class.getName(), login.getComponent().getClassName());
        RxBus.INSTANCE.post(new LoginSuccessEvent());

        bridge.call(page, "login", "{}");
        Intent again = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("{\"result\":1}", "0:login cancelled"), results);
    }

    @Test
    public void wechatLoginWithoutAWeChatAccountEndsWithTheThirdPartyLoginsError432() {
        bridge.call(Robolectric.buildActivity(Page.class).setup().get(), "wechatLogin", "{}");
        assertEquals(Arrays.asList("432:login failed"), results);
    }

    @Test
    public void logoutFromTheFrontPageEndsTheSessionThePageSees() {
        QCurrentUser.ME.setId("42").setPassToken("pass").setName("Ann").commitChanges();
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "currentUserInfo", "{}");
        bridge.call(page, "logout", "{}");
        bridge.call(page, "currentUserInfo", "{}");

        assertEquals("{\"result\":1,\"isLogin\":true,\"userId\":\"42\",\"userName\":\"Ann\"}", results.get(0));
        assertEquals("{\"result\":1,\"isLogin\":false", results.get(1).substring(0, 27));
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LLLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void selectCountryPhoneCodeOpensTheCountryListAndAnswersThePickedCode() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "selectCountryPhoneCode", "{}");
        Intent list = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SelectCountryActivity.class.getName(), list.getComponent().getClassName());
        shadowOf(page).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("COUNTRY_CODE", "852"));

        assertEquals(Arrays.asList("{\"result\":1,\"countryCode\":\"+852\"}"), results);
    }
}
