/*
 * Supplies the root view for BaseViewBuilder's lazy rootView: invoke returns a View from
 * PatchProxy when a patch provides one, and otherwise calls the owner's createRootView.
 */
package app.ui.widgets;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class RootViewSupplier
        implements Function0 {
    public final BaseViewBuilder owner;

    public RootViewSupplier(BaseViewBuilder basebuilder) {
        owner = basebuilder;
    }

    @Override
    public final Object invoke() {
        BaseViewBuilder owner = this.owner;
        // Robust hot-patch hook: a patch may supply the result instead of the original code
        Object patched = PatchProxy.applyOneRefsWithListener(owner, null, BaseViewBuilder.class, "8");
        View view;
        if (patched != PatchProxyResult.class) {
            view = (View) patched;
        } else {
            view = owner.createRootView();
            // onMethodExit is reported only on the unpatched path, after createRootView returns.
            PatchProxy.onMethodExit(BaseViewBuilder.class, "8");
        }
        return view;
    }
}
