/*
 * Three static hooks for the editor listener's input, submit and state callbacks; each ignores its
 * listener and event and returns at once, so even null arguments have no effect.
 */
package app.editor.listener;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;

/**
 * Empty default implementations of the {@link BaseEditorFragment.EditorListener} callbacks.
 */
public final class BaseEditorEventBinder {
  public static void onInput(BaseEditorFragment.EditorListener listener, BaseEditorFragment.InputEvent event) {
  }

  public static void onSubmit(BaseEditorFragment.EditorListener listener, BaseEditorFragment.SubmitEvent event) {
  }

  public static void onStateChanged(BaseEditorFragment.EditorListener listener, BaseEditorFragment.StateEvent event) {
  }
}
