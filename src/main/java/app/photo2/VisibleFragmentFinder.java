/*
 * Serves as the per-level step CurrentPhotoTags uses to walk from an activity's fragments down
 * through their child fragments; a null result ends that walk. Its PatchProxy hook is keyed on
 * PhotoTagHolder with "3".
 */
package app.photo2;

import androidx.fragment.app.Fragment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.fragment.listener.ToggleState;

/** Picks the first attached, shown and resumed fragment of a list that reports itself visible. */
public final class VisibleFragmentFinder implements Function1 {
    public static final VisibleFragmentFinder INSTANCE;

    static {
        VisibleFragmentFinder instance = new VisibleFragmentFinder();
        INSTANCE = instance;
    }

    @Override
    public final Object invoke(Object obj) {
        List<Fragment> list = (List) obj;
        // A non-sentinel hook result is returned as the fragment directly, without calling
        // onMethodExit.
        Object patchRet = PatchProxy.applyOneRefsWithListener(list, null, PhotoTagHolder.class, "3");
        if (patchRet != PatchProxyResult.class) {
            return (Fragment) patchRet;
        }
        if (list == null) {
            PatchProxy.onMethodExit(PhotoTagHolder.class, "3");
            return null;
        } else {
            Iterator<Fragment> iterator = list.iterator();

            Object candidate;
            boolean visible;
            // Scans in list order until a fragment counts as visible. Running out of elements sets
            // candidate to null, so an empty list also yields null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
                Fragment fragment = (Fragment) candidate;
                boolean detached = fragment.isDetached();
                visible = false;
                // Detached, hidden or not-yet-resumed fragments are rejected before any visibility
                // source is asked.
                if (!detached && !fragment.isHidden() && fragment.isResumed()) {
                    // BaseFragment is tested first, so a fragment that is also a ToggleState uses
                    // its visibility checker. A plain resumed, shown Fragment counts as visible
                    // immediately.
                    if (fragment instanceof BaseFragment) {
                        visible = ((BaseFragment) fragment).getVisibilityChecker().isVisible();
                    } else if (fragment instanceof ToggleState) {
                        visible = ((ToggleState) fragment).isEnabled();
                    } else {
                        visible = true;
                    }
                }

            } while (!visible);

            PatchProxy.onMethodExit(PhotoTagHolder.class, "3");
            return (Fragment) candidate;
        }
    }
}
