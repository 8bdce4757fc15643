/*
 * Runnable that applies EditorViewUtils hint shortening to the fragment's editText; a null
 * editText is ignored by that helper.
 */
package app.editor.listener;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public final class FloatEditorHintRunnable implements Runnable {
  public final FloatEditorFragment fragment;

  public FloatEditorHintRunnable(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    EditorViewUtils.applyHintEllipsis(this.fragment.editText);
  }
}
