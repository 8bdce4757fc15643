/*
 * Abstract base for the binder of the selection strip that the preview screen binder holds as its
 * selectBinder; it is built with only a host fragment and no view type. It keeps the strip's
 * recycler view, optional header, content and footer containers, and a divider for subclasses to
 * fill. bindViewHolder, handleViewModel and onBindItem go straight to the IPreviewViewBinder
 * defaults once PatchProxy declines the call.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.album.widget.AlbumSelectRecyclerView;
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class AbsPreviewSelectViewBinder implements IPreviewViewBinder {

    @NotNull
    public final Fragment fragment;
    /**
     * Marked non-null but given no value here, so a subclass must assign it before anything reads
     * it.
     */
    @NotNull
    public AlbumSelectRecyclerView selectRecyclerView;

    /**
     * The header, content and footer containers and the divider are nullable and start empty.
     */
    @Nullable
    public ViewGroup headerContainer;
    @Nullable
    public ViewGroup contentContainer;
    @Nullable
    public ViewGroup footerContainer;
    @Nullable
    public View divider;

    public AbsPreviewSelectViewBinder(@NotNull Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    public void bindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.applyVoidOneRefs(viewHolder, this, AbsPreviewSelectViewBinder.class, "4")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        IPreviewViewBinder.DefaultImpls.bindViewHolder(this, viewHolder);
    }

    @Override
    public boolean handleViewModel(@Nullable ViewModel model) {
        // Unboxed only when PatchProxy returns something other than the PatchProxyResult.class
        // marker.
        Object applyOneRefs = PatchProxy.applyOneRefs(model, this, AbsPreviewSelectViewBinder.class, "3");
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : IPreviewViewBinder.DefaultImpls.handleViewModel(this, model);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindItem(@NotNull ItemAdapter<T, VH> adapter, int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        // The hook is tried only when isSupport is true; otherwise the two non-null checks run
        // before delegating.
        if (PatchProxy.isSupport(AbsPreviewSelectViewBinder.class) && PatchProxy.applyVoidFourRefs(adapter, Integer.valueOf(position), payloads, model, this, AbsPreviewSelectViewBinder.class, "5")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        IPreviewViewBinder.DefaultImpls.onBindItem(this, adapter, position, payloads, model);
    }
}
