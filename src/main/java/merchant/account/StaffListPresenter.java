package merchant.account;

import androidx.recyclerview.widget.RecyclerView;
import com.kwai.llmerchant.login.agent.LLAgentUserListFragment;

/** Prepares the staff list for a new search: back to the top, keyboard closed. */
public class StaffListPresenter {
    public StaffListPresenter(RecyclerView recyclerView, LLAgentUserListFragment fragment) {
        recyclerView.scrollToPosition(0);
        fragment.hideKeyboard();
    }
}
