/*
 * Feeds two failures into a LoginErrorConsumer tied to a user-list fragment and reads back the
 * toast each one shows. An exception that carries a message shows that message as it is. One
 * without a message shows the login helper's generic failure text instead.
 */
package app.agent.userlist;

import static org.junit.Assert.assertEquals;

import app.login3.LoginHelper;

import com.kwai.llmerchant.login.agent.LLAgentUserListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginErrorConsumerTest {

    @Test
    public void failedMerchantLoginShowsTheErrorOrTheGenericText() throws Exception {
        LLAgentUserListFragment fragment = new LLAgentUserListFragment();
        fragment.phone = "13800000000";
        LoginErrorConsumer<Object> consumer = new LoginErrorConsumer<>(fragment);

        consumer.accept(new IllegalStateException("account frozen"));
        assertEquals("account frozen", ShadowToast.getTextOfLatestToast());

        consumer.accept(new IllegalStateException());
        assertEquals(LoginHelper.INSTANCE.getLoginFailedMsg(), ShadowToast.getTextOfLatestToast());
    }
}
