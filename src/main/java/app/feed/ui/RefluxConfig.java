/*
 * Always reports support, and maps a boolean onto the player's user-feature setting.
 */
package app.feed.ui;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.config.impl.WaynePlayerConfigImpl;
import com.kwai.video.wayne.player.config.inerface.KSConfigGetInterface;

import quickfeed.QuickFeedProvider;

public class RefluxConfig implements QuickFeedProvider {
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void setNewRefluxEnabled(boolean newReflux) {
        // When PatchProxy reports it handled the call, the body is skipped; otherwise true selects
        // the NewReflux user feature and false the normal one.
        if (PatchProxy.applyVoidBoolean(RefluxConfig.class, "1", this, newReflux)) {
            return;
        }
        WaynePlayerConfigImpl.getConfigGet().setUserFeature(newReflux ? KSConfigGetInterface.KSUserFeature.KSUserFeature_NewReflux : KSConfigGetInterface.KSUserFeature.KSUserFeature_normal);
    }
}
