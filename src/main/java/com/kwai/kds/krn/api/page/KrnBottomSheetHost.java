/*
 * Contract a KRN bottom-sheet page exposes: height and offset computations, navigation-bar config
 * get, append and update, access to the behavior, content and background views, closing the sheet,
 * and registering BottomSheetListener callbacks.
 */
package com.kwai.kds.krn.api.page;

import android.view.View;

import com.google.android.material.bottomsheet.KrnBottomSheetBehavior;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import me1.LockSlideStatusInfo;
import me1.NavBarConfig;

public interface KrnBottomSheetHost {
    int computeCollapsedOffset(int value);

    int appendNavigationConfig(@Nullable NavBarConfig config);

    int computeOffset(int value);

    int computeSafeHeight(int value);

    @Nullable
    NavBarConfig getConfig();

    @Nullable
    View getContentView();

    int updateNavigationConfig(@Nullable NavBarConfig config);

    void removeStateCallback(@NotNull BottomSheetListener bottomSheetListener);

    int resolveHeight(@NotNull LockSlideStatusInfo tracker);

    void addStateCallback(@NotNull BottomSheetListener bottomSheetListener);

    boolean closeSheet(boolean animate);

    @Nullable
    View getBackgroundView();

    @Nullable
    KrnBottomSheetBehavior<View> getBehavior();

    /**
     * BottomSheetSlideCallback iterates the fragment's listeners of this type, passing both the
     * raw offset and the behavior's anchor offset.
     */
    interface BottomSheetListener {
        void onSlide(@NotNull View view, float slideOffset, float anchorOffset);

        void onStateChanged(@NotNull View view, int newState);
    }
}
