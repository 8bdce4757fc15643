/*
 * Click listener that calls the fragment's toggleGridView on every click unless PatchProxy reports
 * the click handled; the view is passed only to PatchProxy.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.kwai.robust.PatchProxy;

public class FloatEditorSearchClickListener implements View.OnClickListener {
    public final FloatEditorFragment fragment;

    public FloatEditorSearchClickListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, FloatEditorSearchClickListener.class, "1")) {
            return;
        }
        fragment.toggleGridView();
    }
}
