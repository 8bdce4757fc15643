/*
 * Shows each object of items as a text row and hands each row's click to an
 * EditorInnerClickListener built with that row's holder, which carries the item, its position and
 * the adapter.
 */
package com.kwai.feature.component.commonfragment.baseeditor;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.editor.listener.EditorInnerClickListener;

/** The editor's row of items; a click on one goes to the item click listener. */
public class EditorAdapter extends RecyclerView.Adapter<EditorAdapter.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public BaseEditorFragment.OnItemClickListener itemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item = items.get(position);
        // The bind-time position; if items change without a rebind, this can differ from the row's
        // place in the list.
        holder.position = position;
        ((TextView) holder.itemView).setText(String.valueOf(holder.item));
        holder.itemView.setOnClickListener(new EditorInnerClickListener(holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final EditorAdapter this$0;
        public Object item;
        public int position;

        public ViewHolder(EditorAdapter adapter, TextView view) {
            super(view);
            this.this$0 = adapter;
        }
    }
}
