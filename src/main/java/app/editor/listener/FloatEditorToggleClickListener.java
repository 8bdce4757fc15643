/*
 * Click handler for the float editor's input area: it focuses the edit text and opens the soft
 * keyboard, closes a visible grid view, and notifies the fragment's edit click listener.
 */
package app.editor.listener;

import android.view.View;
import android.widget.GridView;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

import utility.ActivityUtils;

public final class FloatEditorToggleClickListener implements View.OnClickListener {
  public final FloatEditorFragment fragment;

  public FloatEditorToggleClickListener(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    FloatEditorFragment fragment = this.fragment;
    int n = FloatEditorFragment.sFloatDefaultState;
    // While keyboardShown stays true, every click returns here, so the grid is not closed and
    // editClickListener is not called.
    if (fragment.keyboardShown) {
      return;
    }
    // Focus, the keyboard request and keyboardShown are set only when focus is missing; if
    // editText already has focus the flag stays false and later clicks keep reaching the steps
    // below.
    if (!fragment.editText.hasFocus()) {
      fragment.requestEditFocus();
      fragment.keyboardShown = true;
      ActivityUtils.showSoftInput(fragment.getActivity(), fragment.editText, 10);
    }
    GridView gridView = fragment.gridView;
    if (gridView != null && gridView.getVisibility() == View.VISIBLE) {
      fragment.toggleGridView();
    }
    BaseEditorFragment.EditClickListener editClickListener = fragment.editClickListener;
    if (editClickListener != null) {
      editClickListener.onEditClick();
    }
  }
}
