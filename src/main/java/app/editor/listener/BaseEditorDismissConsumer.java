/*
 * Rx consumer that dismisses the BaseEditorFragment it was built with whenever any event reaches
 * it; nothing in the event is read.
 */
package app.editor.listener;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;

public final class BaseEditorDismissConsumer implements io.reactivex.functions.Consumer {
  public final BaseEditorFragment fragment;

  public BaseEditorDismissConsumer(BaseEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object t) {
    BaseEditorFragment fragment = this.fragment;
    // The cast throws ClassCastException for any value that is not an EditorEvent, so such an
    // emission fails before dismiss is reached.
    EditorEvent editorEvent = (EditorEvent) t;
    int n = BaseEditorFragment.sDefaultState;
    fragment.dismiss();
  }
}
