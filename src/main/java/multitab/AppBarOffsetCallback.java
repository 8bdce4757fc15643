/*
 * Passes each vertical offset change of an AppBarLayout, with the layout itself, on to the
 * multi-tab fragment's onAppBarOffsetChanged.
 */
package multitab;

import com.google.android.material.appbar.AppBarLayout;
import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

/** Hands the app bar's offset changes to the multi-tab page. */
public final class AppBarOffsetCallback implements AppBarLayout.OnOffsetChangedListener {
    /**
     * The fragment that each offset change goes to; it is set once, in the constructor.
     */
    public final KrnMultiTabFragment fragment;

    public AppBarOffsetCallback(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        fragment.onAppBarOffsetChanged(appBarLayout, verticalOffset);
    }
}
