/*
 * Callbacks a host gets when a BubbleBuilder is attached to an activity or detached from it.
 */
package bubble;

import android.app.Activity;

import bubble2.BubbleBuilder;
import org.jetbrains.annotations.NotNull;

public interface BubbleHost {
    void onAttach(@NotNull Activity activity, @NotNull BubbleBuilder bubbleBuilder);

    void onDetach(@NotNull BubbleBuilder bubbleBuilder);
}
