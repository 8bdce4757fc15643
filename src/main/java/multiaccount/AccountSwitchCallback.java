/*
 * Receives the outcome of switching to another account. On failure it shows the non-null message
 * as a toast and asks the adapter's fragment to reload its accounts. On success it works only when
 * the fragment's activity is a GifshowActivity. It then sets one of two service ids depending on
 * whether the current user is an agent, and opens LoginNavigator with KEY_REFRESH set to true.
 * Cancellation does nothing.
 */
package multiaccount;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import env.AppEnvironment;
import navigation.LoginNavigator;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.multiAccount.LLMultiAccountListFragment;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.toast.ToastFactory;

import callback.LoginResultCallback;

public final class AccountSwitchCallback implements LoginResultCallback {
    public final AccountListAdapter adapter;

    @Override
    public void onFailure(String response, Boolean needToProcess) {
        if (PatchProxy.applyVoidTwoRefs(response, needToProcess, this, AccountSwitchCallback.class, "2")) {
            return;
        }
        // A null response skips both the toast and the reload.
        if (response != null) {
            AccountListAdapter accountListAdapter = adapter;
            ToastFactory.show(response, 0);
            LLMultiAccountListFragment fragment = accountListAdapter.getFragment();
            if (fragment == null) {
                return;
            }
            fragment.loadAccounts();
        }
    }

    public AccountSwitchCallback(AccountListAdapter accountListAdapter) {
        this.adapter = accountListAdapter;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
        boolean isAgent = false;
        if (PatchProxy.applyVoid(this, AccountSwitchCallback.class, "1")) {
            return;
        }
        Fragment fragment = adapter.getFragment();
        FragmentActivity activity = fragment != null ? fragment.getActivity() : null;
        // A missing fragment, a fragment with no activity, or another activity type ends here,
        // leaving the service id unchanged.
        if (!(activity instanceof GifshowActivity)) {
            return;
        }
        // The no-argument isAgent check on the current user picks the first service id; otherwise
        // isAgent stays false and the second id is used.
        if (QCurrentUser.ME.isAgent()) {
            isAgent = true;
        }
        // The service id is set before LoginNavigator opens, so the change is in place when
        // navigation starts.
        AppEnvironment.setServiceId(isAgent ? "syvora.merchant.api" : "kuaishou.syvora.llmerchant");
        Bundle bundle = new Bundle();
        bundle.putBoolean("KEY_REFRESH", true);
        LoginNavigator.open(adapter.getFragment().getActivity(), bundle);
    }
}
