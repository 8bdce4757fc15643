package multitab;

import com.google.android.material.appbar.CustomAppBarLayoutBehavior;
import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

/** When the header's nested scroll ends, the current page's scrolling view stops too. */
public final class HeaderScrollListener implements CustomAppBarLayoutBehavior.OnScrollStopListener {
    public final KrnMultiTabFragment fragment;

    public HeaderScrollListener(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStop() {
        if (fragment.viewPager != null) {
            KrnMultiTabFragment.stopScroll(fragment.viewPager);
        }
    }
}
