/*
 * Rx consumer that refreshes the float editor each time an EditorRefreshEvent arrives.
 */
package app.editor.listener;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.kwai.robust.PatchProxy;

import editorevent.EditorRefreshEvent;

import java.util.Objects;

public final class FloatEditorRefreshConsumer implements io.reactivex.functions.Consumer {
  public final FloatEditorFragment fragment;

  public FloatEditorRefreshConsumer(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object t) {
    FloatEditorFragment floatEditorFragment = this.fragment;
    // A value of any other type throws ClassCastException here, before the refresh.
    EditorRefreshEvent event = (EditorRefreshEvent) t;
    int n = FloatEditorFragment.sFloatDefaultState;
    Objects.requireNonNull(floatEditorFragment);
    // Offers the event to PatchProxy as if it were the fragment's own method; when that reports
    // the call handled, refreshEditor is skipped.
    if (PatchProxy.applyVoidOneRefs(event, floatEditorFragment, FloatEditorFragment.class, "31")) {
      return;
    }
    floatEditorFragment.refreshEditor();
  }
}
