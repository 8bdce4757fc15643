package calrario.tree;

import com.kwai.kcube.CalraRioContainerFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragmentWrapper;

import kotlin.jvm.functions.Function0;

/**
 * Each call builds a new RecyclerFragmentWrapper. The PatchProxy check is keyed on
 * CalraRioContainerFragment, and onMethodExit runs only when the wrapper is built here.
 */
public final class RecyclerFragmentProvider implements Function0 {
    public final CalraRioContainerFragment fragment;

    public RecyclerFragmentProvider(CalraRioContainerFragment calraRioContainerFragment) {
        this.fragment = calraRioContainerFragment;
    }

    @Override
    public final Object invoke() {
        CalraRioContainerFragment fragment = this.fragment;
        Object result = PatchProxy.applyOneRefsWithListener(fragment, null, CalraRioContainerFragment.class, "21");
        RecyclerFragmentWrapper wrapper;
        if (result != PatchProxyResult.class) {
            wrapper = (RecyclerFragmentWrapper) result;
        } else {
            wrapper = new RecyclerFragmentWrapper(fragment);
            PatchProxy.onMethodExit(CalraRioContainerFragment.class, "21");
        }
        return wrapper;
    }
}
