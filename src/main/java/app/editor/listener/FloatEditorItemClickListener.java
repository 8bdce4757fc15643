/*
 * Inserts the tapped adapter item into the float editor's text at the cursor.
 */
package app.editor.listener;

import android.view.View;
import android.widget.AdapterView;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;

public final class FloatEditorItemClickListener implements AdapterView.OnItemClickListener {
  public final FloatEditorFragment fragment;

  public FloatEditorItemClickListener(FloatEditorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
    // The item is cast to String, so any other item type in the adapter throws ClassCastException
    // here and nothing is inserted.
    this.fragment.editText.insertText((String) adapterView.getItemAtPosition(n));
  }
}
