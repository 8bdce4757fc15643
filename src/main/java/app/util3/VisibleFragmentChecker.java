/*
 * Reports whether a fragment is active. Only fragments that implement ActiveFragment can count;
 * null or any other fragment gives false.
 */
package app.util3;

import androidx.fragment.app.Fragment;

import app.fragment.ActiveFragment;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VisibleFragmentChecker {
    @NotNull
    public static final VisibleFragmentChecker instance = new VisibleFragmentChecker();

    @JvmStatic
    public static final boolean isFragmentActive(@Nullable Fragment fragment) {
        ActiveFragment activeFragment = fragment instanceof ActiveFragment ? (ActiveFragment)fragment : null;
        return activeFragment != null ? activeFragment.isActive() : false;
    }
}
