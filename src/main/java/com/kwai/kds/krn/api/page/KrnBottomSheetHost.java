package com.kwai.kds.krn.api.page;

import android.view.View;

import com.google.android.material.bottomsheet.KrnBottomSheetBehavior;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import me1.LockSlideStatusInfo;
import pagetracker.PageTrackerCache;

/**
 * Contract for a fragment hosting a KRN bottom sheet: height and offset math, the behavior and
 * views, and state listener registration.
 */
public interface KrnBottomSheetHost {
    int computeCollapsedOffset(int value);

    int computeHeight(@Nullable PageTrackerCache cache);

    int computeOffset(int value);

    int computeSafeHeight(int value);

    @Nullable
    PageTrackerCache getConfig();

    @Nullable
    View getContentView();

    int measureHeight(@Nullable PageTrackerCache cache);

    void removeStateCallback(@NotNull BottomSheetListener bottomSheetListener);

    int resolveHeight(@NotNull LockSlideStatusInfo tracker);

    void addStateCallback(@NotNull BottomSheetListener bottomSheetListener);

    @Nullable
    View getBackgroundView();

    @Nullable
    KrnBottomSheetBehavior<View> getBehavior();

    /**
     * Receives slide offsets with the behavior's anchor offset, plus state changes, as forwarded
     * by BottomSheetSlideCallback.
     */
    interface BottomSheetListener {
        void onSlide(@NotNull View view, float slideOffset, float anchorOffset);

        void onStateChanged(@NotNull View view, int newState);
    }
}
