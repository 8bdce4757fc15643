/*
 * Click listener that closes the float editor it was built with, passing false to close; the
 * clicked view is not inspected.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public final class FloatEditorCloseClickListener implements View.OnClickListener {
  public final FloatEditorFragment fragment;

  public FloatEditorCloseClickListener(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    FloatEditorFragment fragment = this.fragment;
    int n = FloatEditorFragment.sFloatDefaultState;
    fragment.close(false);
  }
}
