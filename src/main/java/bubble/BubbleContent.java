/*
 * Supplies a bubble's content view; BubblePopup calls createContent when the popup view is built
 * and onPopupReady when that view is destroyed.
 */
package bubble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BubbleContent {
    @NotNull
    View createContent(@NotNull BubblePopup bubblePopup, @NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup, @Nullable Bundle bundle);

    void onPopupReady(@NotNull BubblePopup bubblePopup);
}
