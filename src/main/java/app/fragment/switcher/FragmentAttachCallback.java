/*
 * Lifecycle callback that waits until one particular fragment's view is created and then puts that
 * view into the given container. It reparents the view if it already sits elsewhere. The callback
 * then unregisters itself, so it acts at most once. ViewPagerFragmentSwitcher registers one per
 * instantiated fragment, because that fragment is added without a container.
 */
package app.fragment.switcher;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.robust.PatchProxy;

/**
 * Moves the fragment's view into the container once the view is created.
 */
public final class FragmentAttachCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final Fragment fragment;
    public final ViewGroup container;

    @Override
    public void onFragmentViewCreated(FragmentManager fragmentManager, Fragment createdFragment, View view, Bundle bundle) {
        if (PatchProxy.applyVoidFourRefs(fragmentManager, createdFragment, view, bundle, this, FragmentAttachCallback.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        Intrinsics.checkNotNullParameter(createdFragment, "f");
        Intrinsics.checkNotNullParameter(view, "v");
        // The callback fires for every fragment of the manager, so views of other fragments are
        // ignored.
        if (createdFragment == this.fragment) {
            // It unregisters before touching views, so later view creations of this fragment are
            // not handled again.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            ViewParent parent = view.getParent();
            // There are three cases: with no parent, the view is added; under another parent, it
            // is detached first, since a View can have only one parent; already in the container,
            // nothing changes.
            if (parent == null) {
                this.container.addView(view);
            } else if (parent != this.container) {
                ((ViewGroup) parent).removeView(view);
                this.container.addView(view);
            }
        }
    }

    public FragmentAttachCallback(Fragment fragment, ViewGroup viewGroup) {
        this.fragment = fragment;
        this.container = viewGroup;
    }
}
