/*
 * An image view that shows one of two icon URIs depending on its selection state, binding the
 * chosen URI at a square size. setImgSelected records the new state, shows or hides the view, and
 * then calls updateIconDrawable, which picks icon when selected and unselectedIcon otherwise. The
 * updated flag lets a caller force a rebind even when the state has not changed.
 */
package com.kwai.llmerchant.tabview.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiBindableImageView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectedImageView extends KwaiBindableImageView {
    @Nullable
    public Uri icon;
    /**
     * Starts null, so the first setImgSelected call always counts as a change.
     */
    @Nullable
    public Boolean isSelected;
    /**
     * When false, a selected view is hidden instead of showing icon.
     */
    public boolean selectedStateEnable = true;
    /**
     * Used as both width and height; null is bound as 0.
     */
    @Nullable
    public Integer size = 0;
    @Nullable
    public Uri unselectedIcon;
    public boolean updated;

    @Nullable
    public final Uri getMIcon() {
        return this.icon;
    }

    @Nullable
    public final Boolean getMIsSelected() {
        return this.isSelected;
    }

    public final boolean getMSelectedStateEnable() {
        return this.selectedStateEnable;
    }

    @Nullable
    public final Integer getMSize() {
        return this.size;
    }

    @Nullable
    public final Uri getMUnselectIcon() {
        return this.unselectedIcon;
    }

    public final boolean getUpdated() {
        return this.updated;
    }

    /**
     * Only Boolean.TRUE selects icon; null or false selects unselectedIcon. With size 48 the call
     * is bindUri(uri, 48, 48), and if the chosen URI is null nothing is bound.
     */
    public final void updateIconDrawable() {
        if (PatchProxy.applyVoid(this, SelectedImageView.class, "3")) {
            return;
        }
        int height = 0;
        if (Intrinsics.areEqual((Object) Boolean.TRUE, (Object) this.isSelected)) {
            Uri uri = this.icon;
            if (uri != null) {
                Integer widthSize = this.size;
                int width = widthSize != null ? widthSize.intValue() : 0;
                Integer heightSize = this.size;
                if (heightSize != null) {
                    height = heightSize.intValue();
                }
                bindUri(uri, width, height);
                return;
            }
            return;
        }
        Uri uri = this.unselectedIcon;
        if (uri != null) {
            Integer widthSize = this.size;
            int width = widthSize != null ? widthSize.intValue() : 0;
            Integer heightSize = this.size;
            if (heightSize != null) {
                height = heightSize.intValue();
            }
            bindUri(uri, width, height);
        }
    }

    public SelectedImageView(@NotNull Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Same effect as setMSelectedStateEnable.
     */
    public final void setStateEnabledFlag(boolean enable) {
        this.selectedStateEnable = enable;
    }

    public final void setMIcon(@Nullable Uri uri) {
        this.icon = uri;
    }

    public final void setMIsSelected(@Nullable Boolean selected) {
        this.isSelected = selected;
    }

    public final void setMSelectedStateEnable(boolean enable) {
        this.selectedStateEnable = enable;
    }

    public final void setMSize(@Nullable Integer size) {
        this.size = size;
    }

    public final void setMUnselectIcon(@Nullable Uri uri) {
        this.unselectedIcon = uri;
    }

    public final void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public final void setImgSelected(boolean selected) {
        if (PatchProxy.applyVoidBoolean(SelectedImageView.class, "2", this, selected)) {
            return;
        }
        // Skips all work when the state is unchanged unless updated is set; updated is cleared
        // here, so a forced refresh happens once.
        if (!Intrinsics.areEqual(this.isSelected, Boolean.valueOf(selected)) || this.updated) {
            boolean hidden = false;
            this.updated = false;
            this.isSelected = Boolean.valueOf(selected);
            // With selectedStateEnable false, selecting sets the view GONE and skips the rebind,
            // while deselecting makes it VISIBLE again; otherwise the view stays VISIBLE.
            Object applyBoolean = PatchProxy.applyBoolean(SelectedImageView.class, "4", this, selected);
            if (applyBoolean != PatchProxyResult.class) {
                hidden = ((Boolean) applyBoolean).booleanValue();
            } else if (this.selectedStateEnable || !selected) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
                hidden = true;
            }
            if (hidden) {
                return;
            }
            // Reached only while the view is visible, so no URI is bound while the view is GONE.
            updateIconDrawable();
        }
    }

    /**
     * Calls the three-argument super constructor with default style 0; the one-argument
     * constructor delegates here with null attributes.
     */
    public SelectedImageView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
