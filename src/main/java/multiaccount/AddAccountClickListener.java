/*
 * On a click, starts the login activity from the activity of the adapter's fragment, with the
 * ADD_ACCOUNT extra set to true.
 */
package multiaccount;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.kwai.llmerchant.login.LLLoginActivity;

/** The add-account row opens login to add another account (home refreshes after it). */
public final class AddAccountClickListener implements View.OnClickListener {
    public final AccountListAdapter adapter;

    public AddAccountClickListener(AccountListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // A missing fragment or a fragment with no activity gives null, and then the click does
        // nothing.
        Activity activity = adapter.getFragment() != null ? adapter.getFragment().getActivity() : null;
        if (activity != null) {
            activity.startActivity(new Intent(activity, LLLoginActivity.class).putExtra("ADD_ACCOUNT", true));
        }
    }
}
