package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public final class FloatEditorLayoutListener implements View.OnLayoutChangeListener {
  public final FloatEditorFragment fragment;

  public FloatEditorLayoutListener(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onLayoutChange(View view, int n, int n2, int n3, int n4, int n5, int n6, int n7, int n8) {
    // Runs on every layout of the tip view until it is hidden.
    FloatEditorFragment fragment = this.fragment;
    // Hide the view once it has been pushed above the top edge
    if (fragment.tipView.getTop() < 0) {
      fragment.tipView.setVisibility(View.GONE);
      // Unregistering and clearing the field keep this from firing again or being removed twice.
      fragment.tipView.removeOnLayoutChangeListener(fragment.tipLayoutListener);
      fragment.tipLayoutListener = null;
      return;
    }
  }
}
