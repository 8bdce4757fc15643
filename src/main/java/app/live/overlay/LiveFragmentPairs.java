/*
 * Holds one static helper that maps a LiveFragmentHost and a Fragment to a raw Pair.
 */
package app.live.overlay;

import android.util.Pair;

import androidx.fragment.app.Fragment;

public final class  LiveFragmentPairs {
    public static Pair buildFragmentPair(LiveFragmentHost host, Fragment fragment) {
        return null;
    }
}
