/*
 * Forwards page-selection and child-fragment events from one fragment up to its hosting activity.
 * It does so only while that fragment and every ancestor BaseFragment report their page as
 * visible. Each public method first lets PatchProxy handle the call and returns early if it does.
 * Otherwise it checks isAttachedChainVisible on the stored fragment, then casts the activity to
 * FragmentLogListener when it implements it.
 */
package app.feed.log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

public class FragmentLogForwarder implements FragmentLogListener {
    public Fragment fragment;

    public FragmentLogForwarder(Fragment fragment) {
        if (PatchProxy.applyVoidOneRefs(fragment, this, FragmentLogForwarder.class, "1")) {
            return;
        }
        this.fragment = fragment;
    }

    /**
     * Ancestors that are not BaseFragment never block forwarding, and a null argument returns
     * true. Example: a visible child inside a parent BaseFragment whose isPageVisible is false
     * yields false.
     */
    public final boolean isAttachedChainVisible(Fragment f) {
        Object result = PatchProxy.applyOneRefs(f, this, FragmentLogForwarder.class, "2");
        // Any value other than the PatchProxyResult.class sentinel is a replacement result and is
        // returned without walking the chain.
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // walk up the parent chain looking for a BaseFragment whose page is not visible
        while (f != null) {
            if (f instanceof BaseFragment && !((BaseFragment) f).isPageVisible()) {
                return false;
            }
            f = f.getParentFragment();
        }
        return true;
    }

    @Override
    public void onPageSelected(int page) {
        if (PatchProxy.applyVoidInt(FragmentLogForwarder.class, "4", this, page)) {
            return;
        }
        if (isAttachedChainVisible(this.fragment)) {
            FragmentActivity activity = this.fragment.getActivity();
            // An activity that does not implement FragmentLogListener, or a null activity
            // (instanceof is false for null), is skipped with no event sent.
            if (activity instanceof FragmentLogListener) {
                ((FragmentLogListener) activity).onPageSelected(page);
            }
        }
    }

    @Override
    public void onChildFragmentAdded(Fragment child) {
        if (PatchProxy.applyVoidOneRefs(child, this, FragmentLogForwarder.class, "3")) {
            return;
        }
        if (isAttachedChainVisible(this.fragment)) {
            FragmentActivity activity = this.fragment.getActivity();
            if (activity instanceof FragmentLogListener) {
                ((FragmentLogListener) activity).onChildFragmentAdded(child);
            }
        }
    }
}
