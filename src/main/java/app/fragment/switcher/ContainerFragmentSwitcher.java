/*
 * FragmentPagerBase variant in which every page's fragment is added straight into the one
 * container view, by the container's id, and starts hidden. Changing the primary item hides the
 * old fragment and shows the new one by toggling menu visibility and the user visible hint.
 * Destroying a page always removes its fragment. All work goes onto the transaction from
 * getTransaction; nothing here commits it.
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

public final class ContainerFragmentSwitcher extends FragmentPagerBase {
    public ContainerFragmentSwitcher(@NotNull TransactionStarter<FragmentTransaction> fragmentTransactionStarter) {
        super(fragmentTransactionStarter);
        Intrinsics.checkNotNullParameter(fragmentTransactionStarter, "fragmentTransactionStarter");
    }

    @Override
    public boolean destroyFragment(@NotNull Fragment fragment, @NotNull ViewGroup container, boolean detach) {
        // A hook result other than the PatchProxyResult.class sentinel is returned directly and
        // the removal below is skipped.
        Object applyObjectObjectBoolean = PatchProxy.applyObjectObjectBoolean(ContainerFragmentSwitcher.class, "2", this, fragment, container, detach);
        if (applyObjectObjectBoolean !=  PatchProxyResult.class) {
            return ((Boolean) applyObjectObjectBoolean).booleanValue();
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(container, "container");
        // The detach flag is ignored: the fragment is removed and true is returned in every case.
        // ViewPagerFragmentSwitcher, by contrast, keeps the fragment when detach is false.
        getTransaction().remove(fragment);
        return true;
    }

    @Override
    public void instantiateFragment(@NotNull Fragment fragment, @NotNull ViewGroup container, int position) {
        if (PatchProxy.applyVoidObjectObjectInt(ContainerFragmentSwitcher.class, "1", this, fragment, container, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(container, "container");
        FragmentTransaction transaction = getTransaction();
        // Every fragment is added hidden and the position is unused, so all pages share one
        // container. Only onPrimaryItemChanged makes one of them visible.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        transaction.add(container.getId(), fragment);
    }

    @Override
    public void onPrimaryItemChanged(@NotNull Fragment fragment, @Nullable Fragment oldFragment) {
        if (PatchProxy.applyVoidTwoRefs(fragment, oldFragment, this, ContainerFragmentSwitcher.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "newFragment");
        // When there is no old fragment, only the new one is updated.
        if (oldFragment != null) {
            oldFragment.setMenuVisibility(false);
            oldFragment.setUserVisibleHint(false);
        }
        // The new fragment is set visible after the old one is hidden. So if the same fragment is
        // passed as both arguments, it ends up visible.
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
    }
}
