package multitab;

import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;
import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFrameLayout;

/** The header container changed size: the header is measured again (colors stay as they are). */
public final class SizeChangedListener implements KrnMultiTabFrameLayout.OnSizeChangedListener {
    public final KrnMultiTabFragment fragment;

    public SizeChangedListener(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        fragment.dispatchRnVisibility(false);
    }
}
