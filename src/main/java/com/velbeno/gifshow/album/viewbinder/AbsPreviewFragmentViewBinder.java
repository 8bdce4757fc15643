/*
 * Abstract base for the binder of the whole preview screen. It keeps the fixed host fragment and
 * view type, holds the title, back, more, bottom-bar, select and view-pager views set by callers,
 * and forwards three calls to an optional selectBinder. bindView, handlePreviewItem and onDestroy
 * reach selectBinder only when it is non-null, so a screen without a select strip skips that work.
 * bindViewHolder, handleViewModel and onBindItem go to the IPreviewViewBinder defaults, and every
 * overridden method first offers the call to PatchProxy, returning early when PatchProxy reports
 * it handled.
 */
package com.velbeno.gifshow.album.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import preview.PreviewItem;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;
import com.velbeno.gifshow.base.fragment.IPreviewViewBinder;

import adapter.ItemAdapter;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class AbsPreviewFragmentViewBinder implements IPreviewViewBinder {

    @NotNull
    public final Fragment fragment;
    public final int viewType;
    @Nullable
    public TextView titleView;
    @Nullable
    public View backView;
    @Nullable
    public View moreView;
    @Nullable
    public View bottomBarView;
    @Nullable
    public View selectView;
    @Nullable
    public PreviewViewPager viewPager;
    /**
     * Optional child binder for the selection strip; it receives bindView, handlePreviewItem and
     * onDestroy from this class, and null turns that forwarding off.
     */
    public AbsPreviewSelectViewBinder selectBinder;

    public AbsPreviewFragmentViewBinder(@NotNull Fragment fragment, int viewType) {
        Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        this.fragment = fragment;
        this.viewType = viewType;
    }

    @Nullable
    public final TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public final View getBackView() {
        return backView;
    }

    @Nullable
    public final View getMoreView() {
        return moreView;
    }

    @Nullable
    public final View getBottomBarView() {
        return bottomBarView;
    }

    @Nullable
    public final View getSelectView() {
        return selectView;
    }

    @Nullable
    public final PreviewViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroy() {
        AbsPreviewSelectViewBinder absPreviewSelectViewBinder;
        // The assignment sits inside the condition, so the field is read once and the local copy
        // is the one destroyed.
        if (PatchProxy.applyVoid(this, AbsPreviewFragmentViewBinder.class, "4") || (absPreviewSelectViewBinder = this.selectBinder) == null) {
            return;
        }
        absPreviewSelectViewBinder.onDestroy();
    }

    public final void setTitleView(@Nullable TextView textView) {
        this.titleView = textView;
    }

    public final void setBackView(@Nullable View view) {
        this.backView = view;
    }

    public final void setMoreView(@Nullable View view) {
        this.moreView = view;
    }

    public final void setBottomBarView(@Nullable View view) {
        this.bottomBarView = view;
    }

    public final void setSelectView(@Nullable View view) {
        this.selectView = view;
    }

    public final void setViewPager(@Nullable PreviewViewPager previewViewPager) {
        this.viewPager = previewViewPager;
    }

    @Override
    public void bindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.applyVoidOneRefs(viewHolder, this, AbsPreviewFragmentViewBinder.class, "6")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
        IPreviewViewBinder.DefaultImpls.bindViewHolder(this, viewHolder);
    }

    @Override
    public boolean handleViewModel(@Nullable ViewModel model) {
        Object applyOneRefs = PatchProxy.applyOneRefs(model, this, AbsPreviewFragmentViewBinder.class, "5");
        return applyOneRefs != PatchProxyResult.class ? ((Boolean) applyOneRefs).booleanValue() : IPreviewViewBinder.DefaultImpls.handleViewModel(this, model);
    }

    @Override
    public void bindView(@NotNull View rootView) {
        AbsPreviewSelectViewBinder absPreviewSelectViewBinder;
        // If PatchProxy handles the call, the child binder is not bound either.
        if (PatchProxy.applyVoidOneRefs(rootView, this, AbsPreviewFragmentViewBinder.class, "2")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(rootView, "rootView");
        // The child receives the same root view this binder was given.
        if ((absPreviewSelectViewBinder = this.selectBinder) != null) {
            absPreviewSelectViewBinder.bindView(rootView);
        }
    }

    @Override
    public <T, VH extends RecyclerView.ViewHolder> void onBindItem(@NotNull ItemAdapter<T, VH> adapter, int position, @NotNull List<? extends Object> payloads, @Nullable ViewModel model) {
        // The four-argument hook runs only when isSupport says patching is enabled for this class.
        if (PatchProxy.isSupport(AbsPreviewFragmentViewBinder.class) && PatchProxy.applyVoidFourRefs(adapter, Integer.valueOf(position), payloads, model, this, AbsPreviewFragmentViewBinder.class, "7")) {
            return;
        }
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        IPreviewViewBinder.DefaultImpls.onBindItem(this, adapter, position, payloads, model);
    }

    @Override
    public boolean handlePreviewItem(@Nullable PreviewItem item) {
        // A value other than the PatchProxyResult.class marker is returned as the answer, and the
        // child binder is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(item, this, AbsPreviewFragmentViewBinder.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        AbsPreviewSelectViewBinder absPreviewSelectViewBinder = this.selectBinder;
        // Without a select binder there is nothing to update, and the result is false.
        if (absPreviewSelectViewBinder == null) {
            return false;
        }
        // The child's own return value is dropped: both paths that reach this point return false,
        // whatever the child reports.
        absPreviewSelectViewBinder.handlePreviewItem(item);
        return false;
    }
}
