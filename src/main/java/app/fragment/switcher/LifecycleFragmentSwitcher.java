/*
 * Pages are added directly into the container by its id and capped at STARTED, so a page that is
 * not primary is started but never resumed. On a change of primary item, the old page is lowered
 * back to STARTED and the new one is raised to RESUMED on the same transaction. Menu visibility
 * follows the primary item. Destroying a page always removes the fragment, whatever the detach
 * flag says, and returns true.
 */
package app.fragment.switcher;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.fragment.cache.FragmentPagerBase;

import app.util5.TransactionStarter;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Switches fragments by capping their max lifecycle state instead of the user visible hint.
 */
public final class LifecycleFragmentSwitcher extends FragmentPagerBase {
    public LifecycleFragmentSwitcher(@NotNull TransactionStarter<FragmentTransaction> fragmentTransactionStarter) {
        super(fragmentTransactionStarter);
        Intrinsics.checkNotNullParameter(fragmentTransactionStarter, "fragmentTransactionStarter");
    }

    @Override
    public boolean destroyFragment(@NotNull Fragment fragment, @NotNull ViewGroup container, boolean detach) {
        Object applyObjectObjectBoolean = PatchProxy.applyObjectObjectBoolean(LifecycleFragmentSwitcher.class, "2", this, fragment, container, detach);
        if (applyObjectObjectBoolean !=  PatchProxyResult.class) {
            return ((Boolean) applyObjectObjectBoolean).booleanValue();
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(container, "container");
        // The detach flag is not consulted; removal happens on every call.
        getTransaction().remove(fragment);
        return true;
    }

    @Override
    public void instantiateFragment(@NotNull Fragment fragment, @NotNull ViewGroup container, int position) {
        if (PatchProxy.applyVoidObjectObjectInt(LifecycleFragmentSwitcher.class, "1", this, fragment, container, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(container, "container");
        FragmentTransaction transaction = getTransaction();
        fragment.setMenuVisibility(false);
        // The add must come before setMaxLifecycle. A max-lifecycle operation is only accepted for
        // a fragment tied to the transaction's manager, and this add is what ties a new fragment
        // to it.
        transaction.add(container.getId(), fragment);
        transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
    }

    @Override
    public void onPrimaryItemChanged(@NotNull Fragment fragment, @Nullable Fragment oldFragment) {
        if (PatchProxy.applyVoidTwoRefs(fragment, oldFragment, this, LifecycleFragmentSwitcher.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "newFragment");
        FragmentTransaction transaction = getTransaction();
        // When the old fragment is null, only the new fragment is raised.
        if (oldFragment != null) {
            oldFragment.setMenuVisibility(false);
            // Both max-lifecycle operations go onto one transaction and run in order. If the same
            // fragment is passed as both old and new, the later RESUMED cap wins.
            transaction.setMaxLifecycle(oldFragment, Lifecycle.State.STARTED);
        }
        fragment.setMenuVisibility(true);
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
    }
}
