package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.viewbinder.IViewBinder;

/**
 * A list holder that keeps the binder which created and binds its item view.
 */
public class BindingViewHolder<VB extends IViewBinder> extends RecyclerView.ViewHolder {
    public final VB binder;

    public BindingViewHolder(View itemView, VB binder) {
        super(itemView);
        this.binder = binder;
    }
}
