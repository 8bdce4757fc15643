package app.fragment.cache;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * The fragments of one node container: their cache, and the pager strategy that adds and removes
 * them. ContainerRemoveAction runs removeFragment for each cached entry it drops.
 */
public class NodeRegistry {
    @NotNull
    public final FragmentCache fragmentCache = new FragmentCache();
    @NotNull
    public final FragmentPagerBase pager;

    public NodeRegistry(@NotNull FragmentPagerBase pager) {
        this.pager = pager;
    }

    /** Takes the fragment shown for data out of the container and marks it for removal from the cache. */
    public void removeFragment(@NotNull ViewGroup container, @NotNull Object data, @NotNull Fragment fragment) {
        pager.destroyFragment(fragment, container, true);
        fragmentCache.markPending(fragment);
    }
}
