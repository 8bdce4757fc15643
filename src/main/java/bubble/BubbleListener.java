/*
 * Receives a bubble's lifecycle: BubblePopup calls onShow, onAppear, onDismiss with the popup's
 * code, and onCancel when the popup is discarded.
 */
package bubble;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bubble2.BubbleBuilder;

public interface BubbleListener {
    void onAppear(@NotNull BubbleBuilder pop);

    void onCancel(@Nullable BubbleBuilder bubbleBuilder);

    void onDismiss(@NotNull BubbleBuilder bubbleBuilder, int i);

    void onShow(@NotNull BubbleBuilder pop);
}
