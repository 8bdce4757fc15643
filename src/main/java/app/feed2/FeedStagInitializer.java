/*
 * Adds a Stag factory to the Gson registry, but only when the feature toggle fetched from the
 * service locator reports the feedstagflag key as enabled.
 */
package app.feed2;

import com.kwai.components.feedmodel.Stag;
import com.kwai.robust.PatchProxy;

import app.gson.GsonRegistry;

import service.ServiceLocator;

import app.tracking.FeatureToggle;

public class FeedStagInitializer {
    public static void initFeedStag() {
        if (PatchProxy.applyVoid(null, FeedStagInitializer.class, "1")) {
            return;
        }

        if (((FeatureToggle) ServiceLocator.get(-1343064608)).isEnabled("feedstagflag")) {
            GsonRegistry.addStagFactory(new Stag.Factory());
        }
    }
}
