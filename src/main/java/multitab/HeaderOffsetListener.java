/*
 * On each change, stores the header behaviour's offset, negated, in the multi-tab fragment's
 * contentOffset.
 */
package multitab;

import com.google.android.material.appbar.CustomAppBarLayoutBehavior;
import com.kwai.kds.krn.api.page.tabs.KrnMultiTabFragment;

/** Keeps the header's collapsed distance on the multi-tab page. */
public final class HeaderOffsetListener implements CustomAppBarLayoutBehavior.OnOffsetListener {
    public final KrnMultiTabFragment fragment;

    public HeaderOffsetListener(KrnMultiTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(int offset) {
        // The sign is flipped, so an offset of -120 is stored as a content offset of 120.
        fragment.contentOffset = -offset;
    }
}
