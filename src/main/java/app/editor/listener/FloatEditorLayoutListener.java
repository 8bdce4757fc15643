/*
 * Layout listener for the fragment's tip view that hides the tip and stops watching layout once
 * its top moves above the parent's top edge.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public final class FloatEditorLayoutListener implements View.OnLayoutChangeListener {
  public final FloatEditorFragment fragment;

  public FloatEditorLayoutListener(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    FloatEditorFragment fragment = this.fragment;
    // Hide the view once it has been pushed above the top edge
    if (fragment.tipView.getTop() < 0) {
      fragment.tipView.setVisibility(View.GONE);
      // Removes the listener stored in tipLayoutListener, not necessarily this instance, and nulls
      // that field; while the top is zero or greater nothing changes.
      fragment.tipView.removeOnLayoutChangeListener(fragment.tipLayoutListener);
      fragment.tipLayoutListener = null;
      return;
    }
  }
}
