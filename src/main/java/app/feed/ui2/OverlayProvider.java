/*
 * Binder whose one method builds an OverlayInfo from a non-null Activity and DialogParams, and may
 * return null.
 */
package app.feed.ui2;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.adui.OverlayInfo;
import app.binder.Binder;
import app.dialog.DialogParams;

public interface OverlayProvider extends Binder {
    @Nullable OverlayInfo createOverlay(
            @NotNull Activity activity,
            @NotNull DialogParams params
    );
}
