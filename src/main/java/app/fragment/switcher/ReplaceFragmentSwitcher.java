/*
 * Each page corresponds to a child view of the container at the same index. The fragment for a
 * position is added into that child's id and starts hidden, through menu visibility and the user
 * visible hint. Changing the primary item hides the old fragment and shows the new one with the
 * same two flags. Destroying a page always removes its fragment and returns true, ignoring detach.
 */
package app.fragment.switcher;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.cache.FragmentPagerBase;

import app.util5.TransactionStarter;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * FragmentPagerBase that puts each fragment into the container's child view at its position.
 */
public final class ReplaceFragmentSwitcher extends FragmentPagerBase {
    public ReplaceFragmentSwitcher(@NotNull TransactionStarter<FragmentTransaction> fragmentTransactionStarter) {
        super(fragmentTransactionStarter);
        Intrinsics.checkNotNullParameter(fragmentTransactionStarter, "fragmentTransactionStarter");
    }

    @Override
    public boolean destroyFragment(@NotNull Fragment fragment, @NotNull ViewGroup container, boolean detach) {
        Object applyObjectObjectBoolean = PatchProxy.applyObjectObjectBoolean(ReplaceFragmentSwitcher.class, "2", this, fragment, container, detach);
        if (applyObjectObjectBoolean !=  PatchProxyResult.class) {
            return ((Boolean) applyObjectObjectBoolean).booleanValue();
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(container, "container");
        // Removal happens whatever detach says, so a destroyed page's fragment is never kept
        // attached.
        getTransaction().remove(fragment);
        return true;
    }

    @Override
    public void instantiateFragment(@NotNull Fragment fragment, @NotNull ViewGroup container, int position) {
        if (PatchProxy.applyVoidObjectObjectInt(ReplaceFragmentSwitcher.class, "1", this, fragment, container, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(container, "container");
        FragmentTransaction transaction = getTransaction();
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        // The container must already have a child at this index, and that child needs an id.
        // getChildAt returns null for an index out of range, which makes getId throw here.
        // Example: position 2 needs at least three children, and the fragment goes into the third
        // one.
        transaction.add(container.getChildAt(position).getId(), fragment);
    }

    @Override
    public void onPrimaryItemChanged(@NotNull Fragment fragment, @Nullable Fragment oldFragment) {
        if (PatchProxy.applyVoidTwoRefs(fragment, oldFragment, this, ReplaceFragmentSwitcher.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "newFragment");
        // With no old fragment, only the new one is shown; the new one is set last, so it stays
        // visible if both arguments are the same fragment.
        if (oldFragment != null) {
            oldFragment.setMenuVisibility(false);
            oldFragment.setUserVisibleHint(false);
        }
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
    }
}
