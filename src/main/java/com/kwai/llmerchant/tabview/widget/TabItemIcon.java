/*
 * A tab icon container that inflates tab_item_icon into itself and switches between a static
 * SelectedImageView and a Lottie animation on selection. Both child views are found by id on first
 * use and cached in fields. setImgSelected first sets the Lottie view's visibility and playback,
 * then forwards the state to the static icon, which hides itself in the same case where the
 * animation is shown.
 */
package com.kwai.llmerchant.tabview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabItemIcon extends ConstraintLayout {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public SelectedImageView itemIcon;
    @Nullable
    public LottieAnimationView itemLottie;

    @Nullable
    public final SelectedImageView getItemIcon() {
        return this.itemIcon;
    }

    @Nullable
    public final LottieAnimationView getItemLottie() {
        return this.itemLottie;
    }

    public final void setItemIcon(@Nullable SelectedImageView selectedImageView) {
        this.itemIcon = selectedImageView;
    }

    public final void setItemLottie(@Nullable LottieAnimationView lottieAnimationView) {
        this.itemLottie = lottieAnimationView;
    }

    @JvmOverloads
    public TabItemIcon(@NotNull Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Looks the view up only while the field is null; if the id is missing, findViewById keeps
     * returning null and the lookup repeats on each call.
     */
    @Nullable
    public final SelectedImageView getIcon() {
        Object apply = PatchProxy.apply(this, TabItemIcon.class, "1");
        if (apply != PatchProxyResult.class) {
            return (SelectedImageView) apply;
        }
        if (this.itemIcon == null) {
            this.itemIcon = (SelectedImageView) findViewById(R.id.id_tabbar_item_icon_static);
        }
        return this.itemIcon;
    }

    @Nullable
    public final LottieAnimationView getLottie() {
        Object apply = PatchProxy.apply(this, TabItemIcon.class, "2");
        if (apply != PatchProxyResult.class) {
            return (LottieAnimationView) apply;
        }
        if (this.itemLottie == null) {
            this.itemLottie = (LottieAnimationView) findViewById(R.id.id_tabbar_item_lottie);
        }
        return this.itemLottie;
    }

    public final void setImgSelected(boolean selected) {
        if (PatchProxy.applyVoidBoolean(TabItemIcon.class, "4", this, selected)) {
            return;
        }
        SelectedImageView icon = getIcon();
        int lottieShown = 1;
        // The animation is used only when selecting an icon whose selectedStateEnable is false;
        // every other case hides the Lottie view and cancels its animation.
        if (!(selected && icon != null && !icon.getMSelectedStateEnable())) {
            ImageView lottieView = getLottie();
            if (lottieView != null) {
                lottieView.setVisibility(View.GONE);
            }
            LottieAnimationView lottieAnimation = getLottie();
            if (lottieAnimation != null) {
                lottieAnimation.cancelAnimation();
            }
        } else {
            // A Lottie view that is already visible is left running, so selecting twice does not
            // restart it; lottieShown becomes 0 when the view is missing or not visible.
            ImageView lottieView = getLottie();
            if (lottieView == null || lottieView.getVisibility() != View.VISIBLE) {
                lottieShown = 0;
            }
            if (lottieShown == 0) {
                ImageView hiddenLottie = getLottie();
                if (hiddenLottie != null) {
                    hiddenLottie.setVisibility(View.VISIBLE);
                }
                LottieAnimationView lottieAnimation = getLottie();
                if (lottieAnimation != null) {
                    lottieAnimation.playAnimation();
                }
            }
        }
        // Forwarded after the Lottie step; in the animated case the icon sets itself GONE so only
        // the animation shows, and deselecting hides the animation and shows the unselected icon.
        SelectedImageView currentIcon = getIcon();
        if (currentIcon != null) {
            currentIcon.setImgSelected(selected);
        }
    }

    @JvmOverloads
    public TabItemIcon(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaching the inflated layout to this view is what lets the id lookups in getIcon and
        // getLottie find their children.
        LayoutInflater.from(context).inflate(R.layout.tab_item_icon, this, true);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
