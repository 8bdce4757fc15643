/*
 * Treats the keyboard's search action in the search field as a request to close the keyboard, and
 * consumes only that action.
 */
package app.agent.userlist;

import android.view.KeyEvent;
import android.widget.TextView;

import com.kwai.llmerchant.login.agent.LLAgentUserListFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final LLAgentUserListFragment fragment;

    public SearchEditorActionListener(LLAgentUserListFragment llAgentUserListFragment) {
        this.fragment = llAgentUserListFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // A result other than the PatchProxyResult.class sentinel comes from PatchProxy and is
        // returned as the boolean answer.
        Object apply = PatchProxy.applyObjectIntObject(SearchEditorActionListener.class, "1", this, textView, actionId, keyEvent);
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // 3 is the search action of the keyboard
        if (3 != actionId) {
            // Returning false leaves every other action to the TextView's default handling.
            return false;
        }
        this.fragment.hideKeyboard();
        // Returning true marks the search action consumed, so no default handling follows.
        return true;
    }
}
