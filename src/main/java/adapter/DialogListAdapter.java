package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dialog.PopupDialog;

/**
 * The list of a dialog's items (builder.items), each row made from the builder's row layout
 * (builder.selectionMode). A tap on a row selects it (selectedIndex), or, when the dialog reports a
 * selection (selectionListener), adds it to or takes it from selectedIndices; itemSelectListener
 * hears each tap, and the positive button then reports the selection.
 */
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ItemHolder> {

    public final PopupDialog.DialogBuilder builder;

    public DialogListAdapter(PopupDialog.DialogBuilder builder) {
        this.builder = builder;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(builder.selectionMode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        View row = holder.itemView;
        TextView text = row instanceof TextView ? (TextView) row : row.findViewById(android.R.id.text1);
        if (text != null) {
            text.setText(builder.items.get(position));
        }
        row.setSelected(builder.selectionListener != null
                ? builder.selectedIndices.contains(position) : position == builder.selectedIndex);
        row.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (builder.selectionListener != null) {
                // A dialog that reports a selection lets several rows be chosen: a tap toggles one.
                if (!builder.selectedIndices.remove(Integer.valueOf(index))) {
                    builder.selectedIndices.add(index);
                }
            } else {
                int previous = builder.selectedIndex;
                builder.selectedIndex = index;
                if (previous >= 0) {
                    notifyItemChanged(previous);
                }
            }
            notifyItemChanged(index);
            if (builder.itemSelectListener != null && builder.popup != null) {
                builder.itemSelectListener.onItemClick(builder.popup, v, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return builder.items == null ? 0 : builder.items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
