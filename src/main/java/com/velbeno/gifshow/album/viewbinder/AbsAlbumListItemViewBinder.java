/*
 * Abstract base for binders of album list items. It holds the host fragment and view type fixed at
 * construction, remembers the last ViewHolder given to bindViewHolder, and keeps title, subtitle
 * and thumbnail views that callers set through the setters. Each overridden interface method first
 * offers the call to PatchProxy. If PatchProxy does not handle it, sizing, view-model handling and
 * item binding fall through to the IAlbumViewBinder default implementations.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.library.widget.compatimageview.CompatImageView;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class AbsAlbumListItemViewBinder implements IAlbumViewBinder {

    /**
     * Host fragment, checked non-null in the constructor and never reassigned.
     */
    @NotNull
    public final Fragment fragment;
    public final int viewType;
    /**
     * Set only by bindViewHolder and null until that has run, so subclasses that read it earlier
     * must handle null.
     */
    @Nullable
    public RecyclerView.ViewHolder viewHolder;

    /**
     * Title, subtitle and thumbnail views start null and are filled only through the setters; this
     * class only stores them and returns subtitleView from its getter.
     */
    @Nullable
    public TextView titleView;
    @Nullable
    public TextView subtitleView;
    @Nullable
    public CompatImageView thumbView;

    public AbsAlbumListItemViewBinder(@NotNull Fragment fragment, int viewType) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
        this.viewType = viewType;
    }

    @Override
    public void bindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder) {
        // When PatchProxy reports that it handled the call, the method returns before the null
        // check and the holder is not stored.
        if (PatchProxy.applyVoidOneRefs(viewHolder, this, AbsAlbumListItemViewBinder.class, "1")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        this.viewHolder = viewHolder;
    }

    @Override
    public void setItemViewSize(@NotNull View itemView, int viewType) {
        if (PatchProxy.applyVoidObjectInt(AbsAlbumListItemViewBinder.class, "3", this, itemView, viewType)) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        IAlbumViewBinder.DefaultImpls.setItemViewSize(this, itemView, viewType);
    }

    @Nullable
    public final TextView getSubtitleView() {
        return subtitleView;
    }

    public final void setThumbView(@Nullable CompatImageView thumbView) {
        this.thumbView = thumbView;
    }

    public final void setTitleView(@Nullable TextView titleView) {
        this.titleView = titleView;
    }

    public final void setSubtitleView(@Nullable TextView subtitleView) {
        this.subtitleView = subtitleView;
    }

    @Override
    public boolean handleViewModel(@Nullable ViewModel model) {
        // Any result other than the PatchProxyResult.class marker is taken as the answer and
        // unboxed; the marker means fall back to the interface default.
        Object applyOneRefs = PatchProxy.applyOneRefs(model, this, AbsAlbumListItemViewBinder.class, "2");
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : IAlbumViewBinder.DefaultImpls.handleViewModel(this, model);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindItem(@NotNull ItemAdapter<T, VH> adapter, int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        // isSupport is checked first, so the four-argument hook is consulted only when patching is
        // enabled for this class.
        if (PatchProxy.isSupport(AbsAlbumListItemViewBinder.class) && PatchProxy.applyVoidFourRefs(adapter, Integer.valueOf(position), payloads, model, this, AbsAlbumListItemViewBinder.class, "4")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        IAlbumViewBinder.DefaultImpls.onBindItem(this, adapter, position, payloads, model);
    }
}
