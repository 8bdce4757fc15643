/*
 * Abstract base for the binder of the container that shows the selected media. It keeps the fixed
 * host fragment plus slots for the root view, the selection recycler view, count and total labels,
 * confirm and back controls, preview, list and progress areas, title texts, and several decoration
 * views. Apart from three getters, these slots are public fields that subclasses fill and read
 * directly. Sizing, holder binding, view-model handling and item binding all defer to the
 * IAlbumViewBinder defaults, each after PatchProxy gets the first chance to handle the call.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.album.widget.AlbumSelectRecyclerView;
import com.velbeno.gifshow.album.widget.ScaleSizeAdjustableTextView;
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class AbsSelectedContainerViewBinder implements IAlbumViewBinder {

    @NotNull
    public final Fragment fragment;
    /**
     * rootView and selectRecyclerView are marked non-null but have no value assigned here, so a
     * subclass must assign them before they are read.
     */
    @NotNull
    public View rootView;

    @Nullable
    public View emptyView;
    @NotNull
    public AlbumSelectRecyclerView selectRecyclerView;
    /**
     * The count and total labels use ScaleSizeAdjustableTextView rather than a plain TextView, and
     * either may be null.
     */
    @Nullable
    public ScaleSizeAdjustableTextView selectedCountView;
    @Nullable
    public ScaleSizeAdjustableTextView selectedTotalView;

    @Nullable
    public Button confirmButton;

    @Nullable
    public ImageView backImageView;

    @Nullable
    public FrameLayout previewContainer;

    @Nullable
    public View bottomBar;

    @Nullable
    public View listContainer;

    @Nullable
    public View shadowView;

    @Nullable
    public View dividerView;

    @Nullable
    public TextView titleView;

    @Nullable
    public TextView subtitleView;

    @Nullable
    public View maskView;

    @Nullable
    public View progressView;

    @Nullable
    public View hintView;

    @Nullable
    public TextView tipView;

    @Nullable
    public View leftView;
    @Nullable
    public View rightView;

    public AbsSelectedContainerViewBinder(@NotNull Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
    }

    @Nullable
    public final Button getConfirmButton() {
        return this.confirmButton;
    }

    @Nullable
    public final View getListContainer() {
        return this.listContainer;
    }

    @Nullable
    public final View getProgressView() {
        return this.progressView;
    }

    @Override
    public void setItemViewSize(@NotNull View itemView, int viewType) {
        // A handled patch call returns before the itemView null check, so the default sizing does
        // not run.
        if (PatchProxy.applyVoidObjectInt(AbsSelectedContainerViewBinder.class, "6", this, itemView, viewType)) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        IAlbumViewBinder.DefaultImpls.setItemViewSize(this, itemView, viewType);
    }

    @Override
    public void bindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.applyVoidOneRefs(viewHolder, this, AbsSelectedContainerViewBinder.class, "7")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        // Unlike the album list item binder, this one does not keep the holder; it only passes it
        // to the interface default.
        IAlbumViewBinder.DefaultImpls.bindViewHolder(this, viewHolder);
    }

    @Override
    public boolean handleViewModel(@Nullable ViewModel model) {
        Object applyOneRefs = PatchProxy.applyOneRefs(model, this, AbsSelectedContainerViewBinder.class, "5");
        // Returns the patch value unless it is the PatchProxyResult.class marker.
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : IAlbumViewBinder.DefaultImpls.handleViewModel(this, model);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindItem(@NotNull ItemAdapter<T, VH> adapter, int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        // The four-argument hook is looked up only when isSupport is true for this class.
        if (PatchProxy.isSupport(AbsSelectedContainerViewBinder.class) && PatchProxy.applyVoidFourRefs(adapter, Integer.valueOf(position), payloads, model, this, AbsSelectedContainerViewBinder.class, "8")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        IAlbumViewBinder.DefaultImpls.onBindItem(this, adapter, position, payloads, model);
    }
}
