/*
 * Pager variant that adds each fragment to the manager under a tag with no container. It registers
 * a FragmentAttachCallback so the fragment's view is moved into the pager once it is created.
 * Destroying with detach removes the fragment. Without detach, only its view is taken out of the
 * pager, and onAttachFragment puts a still-existing view back. removeFragments scans the cache
 * with CacheRemovalCallback, which removes entries whose data has left the list. Menu visibility
 * and the user visible hint mark which fragment is primary.
 */
package app.fragment.switcher;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.fragment.cache.FragmentCache;
import app.fragment.cache.FragmentInfo;
import app.fragment.cache.FragmentPagerBase;

import app.util5.TransactionStarter;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class ViewPagerFragmentSwitcher extends FragmentPagerBase {
    /**
     * This manager is used only to register the per-fragment view callbacks in
     * instantiateFragment.
     */
    @NotNull
    public final FragmentManager fragmentManager;

    @Override
    public boolean destroyFragment(@NotNull final Fragment fragment, @NotNull ViewGroup viewGroup, boolean detach) {
        Object applyObjectObjectBoolean = PatchProxy.applyObjectObjectBoolean(ViewPagerFragmentSwitcher.class, "5", this, fragment, viewGroup, detach);
        if (applyObjectObjectBoolean != PatchProxyResult.class) {
            return ((Boolean) applyObjectObjectBoolean).booleanValue();
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // With detach, the fragment is removed on the transaction and true is returned. Otherwise
        // the fragment stays in the manager and only its view leaves the pager, returning false.
        if (detach) {
            getTransaction().remove(fragment);
            return true;
        }
        // A null view is passed on to removeView as is.
        viewGroup.removeView(fragment.getView());
        return false;
    }

    @Override
    public void instantiateFragment(@NotNull Fragment fragment, @NotNull ViewGroup viewGroup, int position) {
        if (PatchProxy.applyVoidObjectObjectInt(ViewPagerFragmentSwitcher.class, "2", this, fragment, viewGroup, position)) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        FragmentTransaction transaction = getTransaction();
        // The position is widened to a long only to build the tag.
        int id = viewGroup.getId();
        long itemId = position;
        Object patchResult;
        String tag;
        // Tag made of the container id and the position
        if (PatchProxy.isSupport(ViewPagerFragmentSwitcher.class)
                && (patchResult = PatchProxy.applyTwoRefs(id, itemId, this, ViewPagerFragmentSwitcher.class, "4")) != PatchProxyResult.class) {
            tag = (String) patchResult;
        } else {
            // Example: a container id of 100 and position 3 give the tag "android:switcher:100:3".
            tag = "android:switcher:" + id + ":" + itemId;
        }
        transaction.add(fragment, tag);
        // The fragment has no container, so its view is moved into the pager once created
        if (!PatchProxy.applyVoidTwoRefs(fragment, viewGroup, this, ViewPagerFragmentSwitcher.class, "3")) {
            FragmentManager manager = this.fragmentManager;
            // Passing false means only fragments held directly by this manager trigger the
            // callback. Each call registers a fresh callback, which removes itself after its own
            // fragment's view is created.
            manager.registerFragmentLifecycleCallbacks(new FragmentAttachCallback(fragment, viewGroup), false);
        }
        // The new fragment starts hidden until onPrimaryItemChanged selects it.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
    }

    @Override
    public <T> void removeFragments(@NotNull List<? extends T> list, @NotNull FragmentCache fragmentCache, @NotNull Function1<? super FragmentInfo, Unit> removeCallback) {
        if (PatchProxy.applyVoidThreeRefs(list, fragmentCache, removeCallback, this, ViewPagerFragmentSwitcher.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(list, "dataList");
        Intrinsics.checkNotNullParameter(fragmentCache, "fragmentCaches");
        Intrinsics.checkNotNullParameter(removeCallback, "removeCallback");
        // The cache's forEachEntry hands each entry to one CacheRemovalCallback, which shares this
        // switcher's transaction with the other methods.
        fragmentCache.forEachEntry(new CacheRemovalCallback(list, this, fragmentCache, removeCallback));
    }

    @Override
    public void onAttachFragment(@NotNull Fragment fragment, @NotNull ViewGroup viewGroup) {
        if (PatchProxy.applyVoidTwoRefs(fragment, viewGroup, this, ViewPagerFragmentSwitcher.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        // This reverses the view-only path of destroyFragment. A fragment whose view is not yet
        // created is skipped, because its FragmentAttachCallback will place the view later.
        if (fragment.getView() != null) {
            viewGroup.addView(fragment.getView());
        }
    }

    @Override
    public void onPrimaryItemChanged(@NotNull Fragment fragment, @Nullable Fragment oldFragment) {
        if (PatchProxy.applyVoidTwoRefs(fragment, oldFragment, this, ViewPagerFragmentSwitcher.class, "6")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragment, "newFragment");
        // With no old fragment, only the new one is marked. Setting the new one last keeps it
        // visible when both arguments are the same fragment.
        if (oldFragment != null) {
            oldFragment.setMenuVisibility(false);
            oldFragment.setUserVisibleHint(false);
        }
        fragment.setMenuVisibility(true);
        fragment.setUserVisibleHint(true);
    }

    public ViewPagerFragmentSwitcher(@NotNull TransactionStarter<FragmentTransaction> transactionStarter, @NotNull FragmentManager fragmentManager) {
        super(transactionStarter);
        // The parameter names in these checks differ from the Java names and only appear in the
        // messages thrown on null.
        Intrinsics.checkNotNullParameter(transactionStarter, "fragmentTransactionStarter");
        Intrinsics.checkNotNullParameter(fragmentManager, "mFragmentManager");
        this.fragmentManager = fragmentManager;
    }
}
