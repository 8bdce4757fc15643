/*
 * Hides the agent user list fragment's keyboard when the user starts dragging its RecyclerView, so
 * the keyboard closes as the list scrolls.
 */
package app.agent.userlist;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.llmerchant.login.agent.LLAgentUserListFragment;
import com.kwai.robust.PatchProxy;

public final class AgentListScrollListener extends RecyclerView.OnScrollListener {
    public final LLAgentUserListFragment fragment;

    public AgentListScrollListener(LLAgentUserListFragment llAgentUserListFragment) {
        this.fragment = llAgentUserListFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // When PatchProxy handles the call, it returns true and the keyboard logic below is
        // skipped.
        if (PatchProxy.applyVoidObjectInt(AgentListScrollListener.class, "1", this, recyclerView, newState)) {
            return;
        }
        // 1 is the state in which the user drags the list
        if (newState == 1) {
            this.fragment.hideKeyboard();
        }
    }
}
