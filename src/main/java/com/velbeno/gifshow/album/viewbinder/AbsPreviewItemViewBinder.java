/*
 * Abstract base for the binder of one page in the media preview pager. Besides the fixed host
 * fragment and view type, it holds slots for the zoomable and tiled image views, the video player
 * with its cover, duration, current-time label and seek bar, the top and bottom containers, a
 * pass-through touch view, an overlay, a content view and a thumbnail. Callers fill these slots
 * through the setters and read them back through the getters. The class itself writes viewHolder
 * in bindViewHolder and uses imageView in onDestroy; view-model handling and item binding defer to
 * the IPreviewViewBinder defaults unless PatchProxy handles the call first.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.library.widget.compatimageview.CompatImageView;
import com.velbeno.gifshow.album.imageloader.CompatZoomImageView;
import com.velbeno.gifshow.album.widget.preview.KSAPassThroughEventView;
import com.velbeno.gifshow.album.widget.preview.KsAlbumVideoPlayerView;
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class AbsPreviewItemViewBinder implements IPreviewViewBinder {

    @NotNull
    public final Fragment fragment;
    public final int viewType;
    /**
     * Refers to the most recent holder passed to bindViewHolder; null before the first call.
     */
    @Nullable
    public RecyclerView.ViewHolder viewHolder;
    /**
     * The zoomable image view and the tiled SubsamplingScaleImageView below are separate slots;
     * only the tiled one is released in onDestroy.
     */
    @Nullable
    public CompatZoomImageView zoomImageView;

    @Nullable
    public SubsamplingScaleImageView imageView;
    @Nullable
    public TextView durationView;
    /**
     * Player, cover, duration, current-time and seek-bar slots are null until set and are only
     * stored and handed back by their getters.
     */
    @Nullable
    public KsAlbumVideoPlayerView videoPlayerView;
    @Nullable
    public View videoCoverView;
    @Nullable
    public ViewGroup topContainer;
    @Nullable
    public ViewGroup bottomContainer;
    @Nullable
    public TextView currentTimeView;
    @Nullable
    public SeekBar seekBar;
    @Nullable
    public KSAPassThroughEventView passThroughView;
    @Nullable
    public View overlayView;
    @Nullable
    public View contentView;
    @Nullable
    public CompatImageView thumbImageView;

    public AbsPreviewItemViewBinder(@NotNull Fragment fragment, int viewType) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
        this.viewType = viewType;
    }

    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }

    @Nullable
    public final KSAPassThroughEventView getPassThroughView() {
        return this.passThroughView;
    }

    @Nullable
    public final View getOverlayView() {
        return this.overlayView;
    }

    @Nullable
    public final CompatImageView getThumbImageView() {
        return this.thumbImageView;
    }

    @Nullable
    public final TextView getCurrentTimeView() {
        return this.currentTimeView;
    }

    @Nullable
    public final SeekBar getSeekBar() {
        return this.seekBar;
    }

    @Nullable
    public final View getContentView() {
        return this.contentView;
    }

    @Override
    public void onDestroy() {
        SubsamplingScaleImageView subsamplingScaleImageView;
        // Both the PatchProxy early return and a null imageView skip the release; the field is
        // read once into a local before recycle.
        if (PatchProxy.applyVoid(this, AbsPreviewItemViewBinder.class, "2") || (subsamplingScaleImageView = this.imageView) == null) {
            return;
        }
        // recycle releases the bitmaps and tiles the scale view holds and resets its state, so the
        // view must be given a new image before it can show one again.
        subsamplingScaleImageView.recycle();
    }

    @Nullable
    public final ViewGroup getTopContainer() {
        return this.topContainer;
    }

    @Nullable
    public final ViewGroup getBottomContainer() {
        return this.bottomContainer;
    }

    @Nullable
    public final KsAlbumVideoPlayerView getVideoPlayerView() {
        return this.videoPlayerView;
    }

    @Nullable
    public final View getVideoCoverView() {
        return this.videoCoverView;
    }

    @Nullable
    public final SubsamplingScaleImageView getImageView() {
        return this.imageView;
    }

    @Nullable
    public final TextView getDurationView() {
        return this.durationView;
    }

    @Nullable
    public final CompatZoomImageView getZoomImageView() {
        return this.zoomImageView;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public final void setCurrentTimeView(@Nullable TextView textView) {
        this.currentTimeView = textView;
    }

    public final void setSeekBar(@Nullable SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public final void setTopContainer(@Nullable ViewGroup viewGroup) {
        this.topContainer = viewGroup;
    }

    public final void setBottomContainer(@Nullable ViewGroup viewGroup) {
        this.bottomContainer = viewGroup;
    }

    public final void setVideoPlayerView(@Nullable KsAlbumVideoPlayerView ksAlbumVideoPlayerView) {
        this.videoPlayerView = ksAlbumVideoPlayerView;
    }

    public final void setImageView(@Nullable SubsamplingScaleImageView subsamplingScaleImageView) {
        this.imageView = subsamplingScaleImageView;
    }

    public final void setDurationView(@Nullable TextView textView) {
        this.durationView = textView;
    }

    public final void setZoomImageView(@Nullable CompatZoomImageView compatZoomImageView) {
        this.zoomImageView = compatZoomImageView;
    }

    public final void setPassThroughView(@Nullable KSAPassThroughEventView kSAPassThroughEventView) {
        this.passThroughView = kSAPassThroughEventView;
    }

    public final void setOverlayView(@Nullable View view) {
        this.overlayView = view;
    }

    public final void setThumbImageView(@Nullable CompatImageView compatImageView) {
        this.thumbImageView = compatImageView;
    }

    @Override
    public void bindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder) {
        // A patched call returns before the holder is stored, so viewHolder keeps its previous
        // value.
        if (PatchProxy.applyVoidOneRefs(viewHolder, this, AbsPreviewItemViewBinder.class, "1")) {
            return;
        }
        // Throws if viewHolder is null, before the field is overwritten.
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean handleViewModel(@Nullable ViewModel model) {
        // The patch result wins unless it is the PatchProxyResult.class marker, in which case the
        // interface default decides.
        Object applyOneRefs = PatchProxy.applyOneRefs(model, this, AbsPreviewItemViewBinder.class, "3");
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : IPreviewViewBinder.DefaultImpls.handleViewModel(this, model);
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindItem(@NotNull ItemAdapter<T, VH> adapter, int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        // isSupport gates the lookup: with patching off for this class, the four-argument hook is
        // not consulted and the default onBindItem runs after the null checks.
        if (PatchProxy.isSupport(AbsPreviewItemViewBinder.class) && PatchProxy.applyVoidFourRefs(adapter, Integer.valueOf(position), payloads, model, this, AbsPreviewItemViewBinder.class, "4")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        IPreviewViewBinder.DefaultImpls.onBindItem(this, adapter, position, payloads, model);
    }
}
