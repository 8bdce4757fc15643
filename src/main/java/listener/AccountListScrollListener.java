/*
 * A scroll listener tied to one account list fragment, acting only on scroll-state changes.
 */
package listener;

import androidx.recyclerview.widget.RecyclerView;
import com.kwai.llmerchant.login.multiAccount.LLMultiAccountListFragment;
import util.ActivityUtils;

/** Hides the keyboard when the user starts dragging the account list. */
public final class AccountListScrollListener extends RecyclerView.OnScrollListener {
    public final LLMultiAccountListFragment fragment;

    public AccountListScrollListener(LLMultiAccountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only a user drag counts; settling and idle leave the keyboard alone. getActivity is null
        // once the fragment is detached.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ActivityUtils.hideKeyboard(fragment.getActivity());
        }
    }
}
