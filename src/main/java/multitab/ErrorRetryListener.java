package multitab;

import android.view.View;

import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

/** The error view's retry: hides the error, shows the loading view and loads the header page again. */
public final class ErrorRetryListener implements View.OnClickListener {
    public final KrnMultiTabFragment fragment;

    public ErrorRetryListener(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.errorShown = false;
        fragment.errorLayout.setVisibility(View.GONE);
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.refresh();
    }
}
