/*
 * Reads the remote boolean switch enableSlideViewPagerCountOpt, which defaults to false;
 * LoadMoreAdapter memoizes it to decide whether an empty list shows zero pages.
 */
package app.feed.smooth;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.common.base.Supplier;

public final class SlideCountOptSwitch implements Supplier {
    public static final SlideCountOptSwitch instance = new SlideCountOptSwitch();
    @Override
    public final Object get() {
        return SwitchConfigManager.getInstance().getBooleanValue("enableSlideViewPagerCountOpt", false);
    }
}
