/*
 * Handles the result of a user-picking activity for the float editor. Selected contacts are
 * unwrapped from the intent extra, turned into mention strings and inserted at the cursor,
 * replacing the character before the cursor when atTriggered is set. The fragment's atTriggered
 * flag is cleared after every result, including cancelled ones.
 */
package app.editor.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.model.ContactTargetItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.parceler.Parcels;

public final class FloatEditorActivityResultListener implements callback.ActivityResultListener {
  public final FloatEditorFragment fragment;

  public FloatEditorActivityResultListener(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    FloatEditorFragment fragment = this.fragment;
    int floatDefaultState = FloatEditorFragment.sFloatDefaultState;
    Objects.requireNonNull(fragment);
    // -1 is Activity.RESULT_OK; a cancelled result or a missing intent skips straight to clearing
    // atTriggered.
    if (resultCode == -1 && intent != null) {
      Set selectedItems = (Set) Parcels.unwrap(intent.getParcelableExtra("key_select_users_result_data"));
      if (selectedItems != null && selectedItems.size() > 0) {
        ArrayList<User> selectedUsers = new ArrayList<User>();
        Iterator iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
          ContactTargetItem contactTargetItem = (ContactTargetItem) iterator.next();
          // Null entries and entries without a user are skipped, so the mention array can be
          // shorter than the selected set; if all are skipped, two spaces are still inserted.
          if (contactTargetItem == null || contactTargetItem.mUser == null) continue;
          selectedUsers.add(contactTargetItem.mUser);
        }
        String[] mentions = new String[selectedUsers.size()];
        for (int i = 0; i < selectedUsers.size(); ++i) {
          mentions[i] = selectedUsers.get(i).getAtIdWithAt();
        }
        // Drop the character that triggered the user selection before inserting the mentions
        if (fragment.atTriggered && fragment.editText.getSelectionStart() > 0) {
          // Deletes the single character just before the cursor; with the cursor at position 0
          // nothing is removed.
          fragment.editText.getText().delete(fragment.editText.getSelectionStart() - 1, fragment.editText.getSelectionStart());
        }
        // Mentions are joined by single spaces and padded with one space on each side, e.g. two
        // users give " A B " where A and B are their getAtIdWithAt strings.
        fragment.editText.insertText(" " + TextUtils.join(" ", mentions) + " ");
      }
    }
    fragment.atTriggered = false;
  }
}
