package kds.listadapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import uimanager.layout.ShadowNode;

/**
 * Holder of one list cell: its wrapper view, the root view of a bottom-loading cell, and the
 * shadow node, position and span it was last bound to.
 */
public class CellViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public ListItemRootView rootView;
    public boolean sticky;
    public int spanCount;
    @Nullable
    public ShadowNode<?> shadowNode;
    public boolean bottomStarted;
    public int position;
    public boolean bottomLoading;

    public CellViewHolder(@Nullable ListItemRootView rootView, ListItemWrapperView wrapperView, boolean sticky,
            int spanCount, @Nullable ShadowNode<?> shadowNode, boolean bottomStarted, int position,
            boolean bottomLoading) {
        super(wrapperView);
        this.rootView = rootView;
        this.sticky = sticky;
        this.spanCount = spanCount;
        this.shadowNode = shadowNode;
        this.bottomStarted = bottomStarted;
        this.position = position;
        this.bottomLoading = bottomLoading;
    }

    @Nullable
    public ShadowNode<?> getShadowNode() {
        return shadowNode;
    }
}
