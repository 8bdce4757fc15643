/*
 * Checks the multi-account list screen. It reads the accounts saved through DeviceInfo and lists
 * the current user first, then the others in saved order, then an add-account row. Tapping an
 * account exchanges its pass token with the sign-in server. A successful exchange makes that
 * account current and starts the home screen with a refresh flag. A token the server does not know
 * leaves the current user in place and shows a toast. setUp nulls the two static login APIs in
 * LoginApiProvider after the host property points at this test's server.
 */
package com.kwai.llmerchant.login.multiAccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import accountmodel.AccountItem;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.router.RouteType;
import com.kwai.framework.model.user.QCurrentUser;
import device.DeviceInfo;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import login3.LoginApiProvider;
import multiaccount.AccountListAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import signinserver.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class LLMultiAccountListFragmentTest {
    private final SignInServer server = new SignInServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty(RouteType.HOST_SETTING, server.start());
        // Both fields are static, and clearing them keeps an instance from an earlier test out of
        // this one.
        LoginApiProvider.appAuthLoginApi = null;
        LoginApiProvider.syvoRaApi = null;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RouteType.HOST_SETTING);
    }

    /**
     * Builds a saved account whose business id is the user id with "2" in front and whose service
     * token is "st-" plus the id. For example, 1001 gives 21001, which matches the server account
     * in the first test.
     */
    private static AccountItem account(String userId, String name, String passToken) {
        AccountItem item = new AccountItem();
        item.mUserId = userId;
        item.mBUserId = "2" + userId;
        item.mNickName = name;
        item.mPassToken = passToken;
        item.mApiServiceToken = "st-" + userId;
        return item;
    }

    @Test
    public void currentAccountFirstThenSwitchingToAnotherLogsItIn() throws Exception {
        // Only 1001 is known to the server, so only its pass token, issued below, can be
        // exchanged.
        server.addAccount(new SignInServer.Account("1001", "21001", "86", "13800000001", "x", "A", null));
        QCurrentUser.ME.startEdit().setId("1003").setPassToken("p3").commitChanges();
        // The saved order is 1001, 1002, 1003, 1004, and 1003 is the current user.
        DeviceInfo.write(Arrays.asList(account("1001", "A", server.issuePassToken("1001")), account("1002", "B", "p2"),
                account("1003", "me", "p3"), account("1004", "C", "p4")));

        LLMultiAccountListActivity activity = Robolectric.buildActivity(LLMultiAccountListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.userlist);
        AccountListAdapter adapter = (AccountListAdapter) list.getAdapter();
        // The five rows are the four accounts plus the add-account item at the end.
        assertEquals(5, adapter.accounts.size());
        // 1003 moves to the front as the current user, and the other three keep their saved order.
        assertEquals(Arrays.asList("1003", "1001", "1002", "1004"), Arrays.asList(adapter.accounts.get(0).mUserId,
                adapter.accounts.get(1).mUserId, adapter.accounts.get(2).mUserId, adapter.accounts.get(3).mUserId));
        assertTrue(adapter.accounts.get(4) instanceof LLMultiAccountListFragment.AddAccountItem);

        // After the reordering, adapter position 1 is account 1001.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        BooleanSupplier switched = () -> "1001".equals(QCurrentUser.ME.getId());
        // The switch completes asynchronously, so the loop alternates 10 ms sleeps with draining
        // the main looper for up to 500 rounds, about five seconds. It stops as soon as the
        // current id changes.
        for (int i = 0; i < 500 && !switched.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1001", QCurrentUser.ME.getId());
        assertTrue(server.requests().contains("/pass/kuaishou/login/passToken"));
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("com.kwai.llmerchant.home.LLHomeActivity", home.getComponent().getClassName());
        // The home intent carries KEY_REFRESH set to true, and the default of false would make
        // this assertion fail.
        assertTrue(home.getBooleanExtra("KEY_REFRESH", false));
    }

    @Test
    public void anExpiredPassTokenKeepsTheCurrentAccountAndSaysTheLoginHasLapsed() throws Exception {
        QCurrentUser.ME.startEdit().setId("1003").setPassToken("p3").commitChanges();
        // "expired" was never issued by the server, so exchanging it fails.
        DeviceInfo.write(Arrays.asList(account("1003", "me", "p3"), account("1002", "B", "expired")));
        LLMultiAccountListActivity activity = Robolectric.buildActivity(LLMultiAccountListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.userlist);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // This uses the same polling as the switch test, but ends once any toast has been shown.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("账号登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The failed switch leaves 1003 as the current user.
        assertEquals("1003", QCurrentUser.ME.getId());
    }
}
