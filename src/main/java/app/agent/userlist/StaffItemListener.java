/*
 * Looks up the tapped staff user by the row view's integer tag and logs in as them with the
 * fragment's multi-user token, phone and country code, delivering the result on the main
 * scheduler.
 */
package app.agent.userlist;

import android.view.View;
import com.kwai.llmerchant.login.agent.LLAgentUserListFragment;
import com.kwai.llmerchant.login.agent.LoginResultConsumer;
import com.kwai.llmerchant.login.agent.model.ServiceStaffUserListResponse;
import login3.LoginApiProvider;
import response.ResponseMapper;
import route.RouteDefinition;

/** A tapped staff row logs in as that merchant with the list's multi-user token. */
public final class StaffItemListener implements View.OnClickListener {
    private final LLAgentUserListFragment mFragment;

    public StaffItemListener(LLAgentUserListFragment fragment) {
        mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Taps that come before the adapter exists, or on views without an Integer position tag,
        // are ignored.
        if (mFragment.adapter == null || !(view.getTag() instanceof Integer)) {
            return;
        }
        ServiceStaffUserListResponse.ServiceStaffUser user = mFragment.adapter.users.get((Integer) view.getTag());
        // The user's ksUserId is sent as a string; success goes to LoginResultConsumer with the
        // chosen user and errors to LoginErrorConsumer, and both are given the fragment.
        LoginApiProvider.getSyvoRaApi()
                .multiTokenLogin("syvora.merchant.api", String.valueOf(user.ksUserId), mFragment.multiToken,
                        mFragment.phone, mFragment.countryCode)
                .map(new ResponseMapper<>())
                .observeOn(RouteDefinition.MAIN_SCHEDULER)
                .subscribe(new LoginResultConsumer<>(mFragment, user), new LoginErrorConsumer<>(mFragment));
    }
}
