/*
 * Binds the root_view child rather than the passed root, and on bind makes a tap on it hide the
 * keyboard through RootClickListener.
 */
package app.login.ui;

import android.view.View;

import util.ViewBinder;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class RootViewPresenter extends PresenterV2 {

    public View rootView;

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, RootViewPresenter.class, "1")) {
            return;
        }
        this.rootView = ViewBinder.bind(rootView, R.id.root_view);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, RootViewPresenter.class, "2")) {
            return;
        }
        // rootView is dereferenced without a check, so doBindView must have found root_view first.
        this.rootView.setOnClickListener(new RootClickListener(this));
    }
}
