/*
 * Bottom-sheet callback for the slide full-screen KRN fragment that turns the slide offset into
 * view alpha, dim opacity, status bar style and corner radius, and closes the sheet when a settled
 * drag went far enough down. onSlide records the latest offset in slideOffset, which
 * onStateChanged reads once dragging stops. reachedExpanded turns true after the sheet reports
 * expanded or collapsed, and only then can a downward settle hide it. Both methods forward events
 * to the fragment's slideListeners and call notifySlideStatus(false).
 */
package com.kwai.kds.krn.api.page;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.KrnBottomSheetBehavior2;
import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar;
import com.kwai.robust.PatchProxy;
import com.velbeno.widget.selector.view.RoundedRelativeLayout;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import krn.container.KrnContainerUtils;

import app.krn.ui.FloatingConfig;

import preload.LogHolder;

@SourceDebugExtension("SMAP\nKwaiKrnBottomSheetSlideFullScreenFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 KwaiKrnBottomSheetSlideFullScreenFragment.kt\ncom/kwai/kds/krn/api/page/KwaiKrnBottomSheetSlideFullScreenFragment$configBottomSheetBehavior$7\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,666:1\n1863#2,2:667\n*S KotlinDebug\n*F\n+ 1 KwaiKrnBottomSheetSlideFullScreenFragment.kt\ncom/kwai/kds/krn/api/page/KwaiKrnBottomSheetSlideFullScreenFragment$configBottomSheetBehavior$7\n*L\n343#1:667,2\n*E\n")
public final class BottomSheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View bottomBarView;
    public final KrnBottomSheetBehavior2<View> behavior;
    public final View dimView;
    /**
     * Set once the sheet reports state 3 or 4; until then negative offsets never trigger the hide
     * logic in onStateChanged.
     */
    public boolean reachedExpanded;
    public final RoundedRelativeLayout roundedContainer;
    /**
     * Last offset seen by onSlide; NaN offsets are never stored.
     */
    public float slideOffset;
    public final KwaiKrnBottomSheetSlideFullScreenFragment fragment;
    public final View topBarView;
    public final KrnBottomSheetNavigationBar navView;
    public final FloatingConfig config;
    public final View extraView;
    /**
     * Dim view alpha at rest, taken from the mask opacity; 0 without a config, which keeps the dim
     * view transparent.
     */
    public final float startAlpha;
    /**
     * Slide-off threshold, default 0.5; a settled offset below threshold minus 1 hides the sheet,
     * so 0.5 hides at offsets under -0.5.
     */
    public final float expandThreshold;
    public final int cornerRadius;

    public BottomSheetSlideCallback(FloatingConfig floatingConfig, KrnBottomSheetBehavior2<View> krnBottomSheetBehavior2, KwaiKrnBottomSheetSlideFullScreenFragment kwaiKrnBottomSheetSlideFullScreenFragment, View view, KrnBottomSheetNavigationBar navigationBarView, View topBar, View bottomBar, View extraContent, RoundedRelativeLayout roundedRelativeLayout, int radius) {
        this.config = floatingConfig;
        this.behavior = krnBottomSheetBehavior2;
        this.fragment = kwaiKrnBottomSheetSlideFullScreenFragment;
        this.dimView = view;
        this.navView = navigationBarView;
        this.topBarView = topBar;
        this.bottomBarView = bottomBar;
        this.extraView = extraContent;
        this.roundedContainer = roundedRelativeLayout;
        this.cornerRadius = radius;
        this.startAlpha = floatingConfig != null ? floatingConfig.getMaskOpacity() : 0.0f;
        this.expandThreshold = floatingConfig != null ? floatingConfig.getSlideOffThreshold() : 0.5f;
    }

    @Override
    public void onSlide(View bottomSheet, float offset) {
        if (PatchProxy.applyVoidObjectFloat(BottomSheetSlideCallback.class, "2", this, bottomSheet, offset)) {
            return;
        }
        Intrinsics.checkNotNullParameter(bottomSheet, "view");
        // Float.compare treats NaN as equal to NaN, so a NaN offset returns early here, which an
        // == test would not catch.
        if (Float.compare(Float.NaN, offset) == 0) {
            return;
        }
        this.slideOffset = offset;
        // anchorOffset below is whatever the behavior reports right after this set, and that value
        // is what listeners receive.
        this.behavior.setSlideOffset(offset);
        KwaiKrnBottomSheetSlideFullScreenFragment slideFragment = this.fragment;
        float anchorOffset = this.behavior.getSlideOffset();
        Objects.requireNonNull(slideFragment);
        // The fragment-side slide handling runs inline here unless PatchProxy supports and handles
        // it.
        if (!PatchProxy.isSupport(KwaiKrnBottomSheetSlideFullScreenFragment.class)
                || !PatchProxy.applyVoidThreeRefs(bottomSheet, offset, anchorOffset, slideFragment, KwaiKrnBottomSheetSlideFullScreenFragment.class, "8")) {
            Iterable listeners = slideFragment.slideListeners;
            if (listeners != null) {
                for (KrnBottomSheetHost.BottomSheetListener bottomSheetListener : (Iterable<KrnBottomSheetHost.BottomSheetListener>) listeners) {
                    bottomSheetListener.onSlide(bottomSheet, offset, anchorOffset);
                }
            }
            KrnContainerUtils krnContainerUtils = KrnContainerUtils.INSTANCE;
            if (krnContainerUtils.isSolitaryMode(slideFragment.floatingConfig)) {
                Object photo = slideFragment.photo;
                if (photo != null) {
                    // Photo progress is 1 + offset clamped to [0, 1]: offset 0 gives 1, -0.4 gives
                    // 0.6, -1 gives 0.
                    float photoProgress = Math.max(Math.min(1 + offset, 1.0f), 0.0f);
                    FragmentActivity activity = slideFragment.getActivity();
                    if (activity != null) {
                        krnContainerUtils.postPhotoEvent(photo, activity, slideFragment.bottomSheetHeight, photoProgress);
                    }
                }
            }
        }
        // max is the upward part of the offset in [0, 1] and max2 the downward part in [-1, 0];
        // offset 0.3 gives 0.3 and 0, offset -0.4 gives 0 and -0.4.
        float max = Math.max(Math.min(offset, 1.0f), 0.0f);
        float max2 = Math.max(Math.min(offset, 0.0f), -1.0f);
        KrnBottomSheetNavigationBar navBar = this.navView;
        if (navBar != null) {
            navBar.setAlpha(max);
        }
        View view = this.topBarView;
        if (view != null) {
            view.setAlpha(max);
        }
        View currentBottomBar = this.bottomBarView;
        if (currentBottomBar != null) {
            currentBottomBar.setAlpha(max);
        }
        View currentExtraView = this.extraView;
        if (currentExtraView != null) {
            currentExtraView.setAlpha(max);
        }
        View currentDimView = this.dimView;
        if (currentDimView != null) {
            // Dim alpha fades only with downward drag: startAlpha 0.6 at offset -0.5 gives 0.5 *
            // 0.6 = 0.3, while any offset of 0 or more keeps the full 0.6.
            currentDimView.setAlpha((1 + max2) * this.startAlpha);
        }
        // Status bar and corner changes apply only while the behavior is full screen.
        if (this.behavior.isFullScreen()) {
            KwaiKrnBottomSheetSlideFullScreenFragment statusFragment = this.fragment;
            Objects.requireNonNull(statusFragment);
            if (!PatchProxy.applyVoidFloat(KwaiKrnBottomSheetSlideFullScreenFragment.class, "9", statusFragment, max)) {
                // Light status bar from halfway up, dark below it.
                if (max >= 0.5) {
                    statusFragment.setLightStatusBar(true);
                } else {
                    statusFragment.setLightStatusBar(false);
                }
            }
            RoundedRelativeLayout roundedRelativeLayout = this.roundedContainer;
            if (roundedRelativeLayout != null) {
                // Corners shrink as the sheet rises: radius 24 at max 0.25 gives 18, and max 1
                // gives 0.
                roundedRelativeLayout.setCornerRadius(this.cornerRadius * (1 - max));
            }
        }
        this.fragment.notifySlideStatus(false);
    }

    // States: 1 dragging, 3 expanded, 4 collapsed, 5 hidden
    @Override
    public void onStateChanged(View view, int newState) {
        // PatchProxy may take over the whole state handling.
        if (PatchProxy.applyVoidObjectInt(BottomSheetSlideCallback.class, "1", this, view, newState)) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        // The hide check runs only when not dragging (state 1), using the last offset stored by
        // onSlide.
        if (this.behavior.getState() != 1) {
            float currentOffset = this.slideOffset;
            if (currentOffset < 0.0f && this.reachedExpanded) {
                // Past the threshold the sheet hides directly; otherwise KrnContainerUtils decides
                // from the config and the fragment's behavior.
                if (this.expandThreshold - currentOffset > 1.0f) {
                    this.behavior.setState(5);
                } else {
                    KrnContainerUtils krnContainerUtils = KrnContainerUtils.INSTANCE;
                    FloatingConfig floatingConfig = this.config;
                    KrnBottomSheetBehavior2<View> krnBottomSheetBehavior2 = this.fragment.mBottomSheetBehavior;
                    if (krnBottomSheetBehavior2 == null) {
                        // Intrinsics throws here, so the null assignment after it is never
                        // reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBottomSheetBehavior");
                        krnBottomSheetBehavior2 = null;
                    }
                    if (krnContainerUtils.shouldCloseOnSlide(floatingConfig, krnBottomSheetBehavior2)) {
                        this.behavior.setState(5);
                    }
                }
            }
        }
        // State is read again, so a hide set just above dismisses the sheet within this same call.
        if (this.behavior.getState() == 5) {
            this.fragment.dismissSheet();
        } else if (newState == 3) {
            View expandedDimView = this.dimView;
            if (expandedDimView != null) {
                // Restores the full dim opacity on reaching expanded, after onSlide may have faded
                // it.
                expandedDimView.setAlpha(this.startAlpha);
            }
            this.reachedExpanded = true;
        } else if (newState == 4) {
            this.reachedExpanded = true;
        }
        // Listeners hear every state change, including one that just dismissed the sheet.
        this.fragment.notifySlideStatus(false);
        Iterable listeners = this.fragment.slideListeners;
        if (listeners != null) {
            for (KrnBottomSheetHost.BottomSheetListener bottomSheetListener : (Iterable<KrnBottomSheetHost.BottomSheetListener>) listeners) {
                bottomSheetListener.onStateChanged(view, newState);
            }
        }
        LogHolder.logger.info("slideBottomSheet", "当前状态：" + newState);
    }
}
