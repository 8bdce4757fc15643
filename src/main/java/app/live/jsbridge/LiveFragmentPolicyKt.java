/*
 * Static helpers that take a LiveJsInvoker.LiveJsInvokerCallback as their first argument and
 * answer fragment questions for it. Both fragment checks pass the fragment to
 * Intrinsics.checkNotNullParameter, so a null fragment throws before anything else runs. Any
 * non-null fragment gets false, whatever the tag. The policy getter returns null, and the refresh
 * and visibility functions return without doing anything.
 */
package app.live.jsbridge;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LiveFragmentPolicyKt {
    public static boolean isFragmentAllowed(
            @NotNull LiveJsInvoker.LiveJsInvokerCallback $this$isFragmentAllowed,
            @Nullable Fragment fragment,
            String fragmentTag
    ) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return false;
    }

    public static boolean isFragmentBlocked(
            @NotNull LiveJsInvoker.LiveJsInvokerCallback $this$isFragmentBlocked,
            @Nullable Fragment fragment,
            String fragmentTag
    ) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return false;
    }

    @Nullable
    public static LiveSessionFilter getFragmentPolicy(LiveJsInvoker.LiveJsInvokerCallback $this$getFragmentPolicy) {
        return null;
    }

    public static void refreshFragment(LiveJsInvoker.LiveJsInvokerCallback $this$refreshFragment) {
    }

    public static void setFragmentVisible(LiveJsInvoker.LiveJsInvokerCallback $this$setFragmentVisible, boolean flag) {
    }
}
