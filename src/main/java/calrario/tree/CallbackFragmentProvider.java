/*
 * Supplies a FragmentPager for a CalraRioContainerFragment on demand, as a Kotlin Function0 whose
 * invoke builds a new pager over the held fragment on each call.
 */
package calrario.tree;

import com.kwai.kcube.CalraRioContainerFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

import pager.FragmentPager;

public final class CallbackFragmentProvider implements Function0 {
    public final CalraRioContainerFragment fragment;

    public CallbackFragmentProvider(CalraRioContainerFragment calraRioContainerFragment) {
        this.fragment = calraRioContainerFragment;
    }

    @Override
    public final Object invoke() {
        CalraRioContainerFragment fragment = this.fragment;
        // The PatchProxy check is keyed on CalraRioContainerFragment with tag "22". A non-sentinel
        // result is used as the pager. onMethodExit is reported only when the pager is built here.
        Object result = PatchProxy.applyOneRefsWithListener(fragment, null, CalraRioContainerFragment.class, "22");
        FragmentPager pager;
        if (result != PatchProxyResult.class) {
            pager = (FragmentPager) result;
        } else {
            pager = new FragmentPager(fragment);
            PatchProxy.onMethodExit(CalraRioContainerFragment.class, "22");
        }
        return pager;
    }
}
