/*
 * Drives LLAgentListActivity against a SignInServer with three accounts on 13900000000: 3001/4001
 * "shop one", 3002/4002 "shop two" and 3003/4003 "bakery". Started with a multi-user token, phone
 * and country code as extras, it loads the list and filters it by the search text. On a pick it
 * logs in, sets result code 4132, starts LLHomeActivity and finishes. Started by a VIEW intent for
 * AccountSwitchDialog.USER_LIST_URL while a user is signed in, it lists the same accounts with
 * their ids and marks the signed-in one.
 */
package com.kwai.llmerchant.login.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import merchant.account.AccountSwitchDialog;
import merchant.agent.AgentListAdapter;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import signinserver.SignInServer;
import testing.LoginClients;

@RunWith(RobolectricTestRunner.class)
public class LLAgentUserListFragmentTest {
    private final SignInServer server = new SignInServer()
            .addAccount(new SignInServer.Account("3001", "4001", "86", "13900000000", "x", "店员", "shop one"))
            .addAccount(new SignInServer.Account("3002", "4002", "86", "13900000000", "x", "店员", "shop two"))
            .addAccount(new SignInServer.Account("3003", "4003", "86", "13900000000", "x", "店员", "bakery"));
    @Rule
    public final TestRule signIn = LoginClients.signInAt(server);

    @Test
    public void searchTheStaffListThenLogInAsTheChosenMerchant() throws Exception {
        // The multi-user token is issued by the server for this phone, as a code login of a number
        // with several accounts would supply it.
        Intent intent = new Intent()
                .putExtra(LLAgentListActivity.KEYS.getMultiTokenKey(), server.issueMultiUserToken("86", "13900000000"))
                .putExtra(LLAgentListActivity.KEYS.getPhoneKey(), "13900000000")
                .putExtra(LLAgentListActivity.KEYS.getCountryCodeKey(), "86");
        LLAgentListActivity activity = Robolectric.buildActivity(LLAgentListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.agent_userlist);
        AgentListAdapter adapter = (AgentListAdapter) list.getAdapter();
        assertTrue(await(() -> adapter.getItemCount() == 3));

        ((EditText) activity.findViewById(R.id.search_content)).setText("shop");
        // "shop" matches two of the three names and drops "bakery".
        assertTrue(await(() -> adapter.getItemCount() == 2));

        // Measuring and laying out the RecyclerView lets it bind view holders; without layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // After filtering, position 1 is "shop two", account 3002, which the checks below expect
        // to be logged in.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(await(activity::isFinishing));
        assertEquals("3002", QCurrentUser.ME.getId());
        assertEquals("4002", QCurrentUser.ME.getBid());
        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(4132, shadow.getResultCode());
        assertEquals("com.kwai.llmerchant.home.LLHomeActivity", shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changingAccountListsThePhonesMerchantsWithTheirIdsAndMarksTheCurrentOne() throws Exception {
        // The user is signed in as 3002 with tokens the server issued, so the server can tie the
        // list request to this user.
        QCurrentUser.ME.startEdit().setId("3002").setBid("4002").setPassToken(server.issuePassToken("3002"))
                .setApiServiceToken(server.issueServiceToken("3002")).commitChanges();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AccountSwitchDialog.USER_LIST_URL));
        LLAgentListActivity activity = Robolectric.buildActivity(LLAgentListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.agent_userlist);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3));

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 1 is account 3002, the signed-in one, so its current-merchant tag is visible,
        // while position 0 (3001) has its tag GONE.
        AgentListAdapter.AgentViewHolder current = (AgentListAdapter.AgentViewHolder) list.findViewHolderForAdapterPosition(1);
        // Each holder shows the user id and the merchant id after fixed labels.
        assertEquals("快手id：3002", current.kwaiIdView.getText().toString());
        assertEquals("商家id：4002", current.merchantId1View.getText().toString());
        assertEquals(View.VISIBLE, current.getCurrentMerchantTag().getVisibility());
        AgentListAdapter.AgentViewHolder other = (AgentListAdapter.AgentViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("快手id：3001", other.kwaiIdView.getText().toString());
        assertEquals(View.GONE, other.getCurrentMerchantTag().getVisibility());
    }
}
