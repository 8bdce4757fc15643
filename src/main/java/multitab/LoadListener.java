package multitab;

import android.view.View;

import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

import host.KrnErrorListener;

/** The header page failed to load: the multi-tab page shows its error view in place of the loading view. */
public final class LoadListener implements KrnErrorListener {
    public final KrnMultiTabFragment fragment;

    public LoadListener(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable error) {
        if (fragment.rootView == null) {
            return;
        }
        fragment.errorShown = true;
        fragment.loadingView.setVisibility(View.GONE);
        fragment.errorLayout.setVisibility(View.VISIBLE);
    }
}
