/*
 * Reacts to each edit of the search field after it happens: it shows or hides the fragment's clear
 * button and reloads the staff list with the new text; the two earlier callbacks do nothing.
 */
package app.agent.userlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.kwai.llmerchant.login.agent.LLAgentUserListFragment;
import com.kwai.robust.PatchProxy;

public final class SearchTextWatcher implements TextWatcher {
    public final LLAgentUserListFragment fragment;

    @Override
    public void afterTextChanged(Editable editable) {
        if (!PatchProxy.applyVoidOneRefs(editable, this, SearchTextWatcher.class, "1")) {
            Integer length;
            if (editable != null) {
                length = Integer.valueOf(editable.length());
            } else {
                length = null;
            }
            ImageView searchClearButton = this.fragment.searchClearButton;
            // The fragment's button may be null, in which case only the reload happens.
            if (searchClearButton != null) {
                // Hidden only for empty text: "" gives GONE, "ab" gives VISIBLE, and a null
                // editable also gives VISIBLE.
                searchClearButton.setVisibility(length == null || length.intValue() != 0 ? View.VISIBLE : View.GONE);
            }
            // Reloads on every change, including an emptied field, which loads with ""; a null
            // editable passes a null keyword.
            this.fragment.loadStaffList(editable != null ? editable.toString() : null);
        }
    }

    public SearchTextWatcher(LLAgentUserListFragment llAgentUserListFragment) {
        this.fragment = llAgentUserListFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
