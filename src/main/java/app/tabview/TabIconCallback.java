/*
 * Lottie listener that, when given a Throwable, re-enables the state flag on the tab's
 * SelectedImageView and asks it to refresh its drawable. The throwable itself goes only to the
 * patch check.
 */
package app.tabview;

import com.kwai.llmerchant.tabview.widget.SelectedImageView;
import com.kwai.llmerchant.tabview.widget.TabItemIcon;
import com.kwai.robust.PatchProxy;

import com.airbnb.lottie.LottieListener;

public final class TabIconCallback implements LottieListener<Throwable> {

    public final TabItemIcon icon;

    public TabIconCallback(TabItemIcon tabItemIcon) {
        this.icon = tabItemIcon;
    }

    @Override
    public void onResult(Throwable obj) {
        if (PatchProxy.applyVoidOneRefs(obj, this, TabIconCallback.class, "1")) {
            return;
        }
        // getIcon is called and null-checked before each step, so a missing icon skips both steps.
        SelectedImageView icon = this.icon.getIcon();
        if (icon != null) {
            icon.setStateEnabledFlag(true);
        }
        SelectedImageView icon2 = this.icon.getIcon();
        if (icon2 != null) {
            icon2.updateIconDrawable();
        }
    }
}
