/*
 * Click listener for one editor adapter row that forwards the row's item and position to the item
 * click listener held by the row's owning fragment.
 */
package app.editor.listener;

import android.view.View;

import com.kwai.feature.component.commonfragment.baseeditor.BaseEditorFragment;
import com.kwai.feature.component.commonfragment.baseeditor.EditorAdapter;

public final class EditorInnerClickListener implements View.OnClickListener {

    public final EditorAdapter.ViewHolder parent;

    public EditorInnerClickListener(EditorAdapter.ViewHolder holder) {
        this.parent = holder;
    }

    @Override
    public final void onClick(View view) {
        EditorAdapter.ViewHolder holder = this.parent;
        // The listener is looked up through holder.this$0 on every click, so one set or cleared
        // after this object was built is honoured; with none set the click is ignored.
        BaseEditorFragment.OnItemClickListener listener = holder.this$0.itemClickListener;
        if (listener != null) {
            listener.onItemClick(holder.item, holder.position);
        }
    }
}
