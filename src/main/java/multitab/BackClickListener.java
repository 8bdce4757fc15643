package multitab;

import android.app.Activity;
import android.view.View;

import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

/** The error view's back button: leaves the page as the back key would. */
public final class BackClickListener implements View.OnClickListener {
    public final KrnMultiTabFragment fragment;

    public BackClickListener(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
