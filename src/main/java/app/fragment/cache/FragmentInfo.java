/*
 * Record tying a fragment to the data item it shows, with its last known list position and the
 * move flag that UpdateIndexAction sets.
 */
package app.fragment.cache;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentInfo {
    @NotNull
    public final Object data;
    @NotNull
    public final Fragment fragment;
    public int position;
    /**
     * Starts at -1; after an index update it holds the new index, or -1 when unchanged, or -2 when
     * the data has left the list.
     */
    public int changedPosition;

    public FragmentInfo(@NotNull Fragment fragment, @NotNull Object data, int position) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(data, "data");
        this.fragment = fragment;
        this.data = data;
        this.position = position;
        this.changedPosition = -1;
    }

    @NotNull
    public final Object getData() {
        return this.data;
    }

    @NotNull
    public final Fragment getFragment() {
        return this.fragment;
    }
}
