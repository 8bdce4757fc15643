/*
 * Forwards clicks to whatever listener the fragment holds in delegateClickListener, after first
 * letting PatchProxy take over the click.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.FloatEditorFragment;
import com.kwai.robust.PatchProxy;

public class FloatEditorDelegateClickListener implements View.OnClickListener {

    public final FloatEditorFragment fragment;

    public FloatEditorDelegateClickListener(FloatEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, FloatEditorDelegateClickListener.class, "1")) {
            return;
        }
        // Read on each click rather than captured at construction, so replacing or clearing the
        // fragment's delegate takes effect at once; a null delegate makes the click a no-op.
        View.OnClickListener listener = fragment.delegateClickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
