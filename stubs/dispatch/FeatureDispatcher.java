// Stands in for the KGI SDK's feature dispatcher: the channels it hands features to are the on-device intelligence engine, which is not here.
package dispatch;

import app.kgi.feature.KgiFeature;

import logging.KgiLog;

/**
 * Hands a KGI feature to one channel. The channels are the on-device intelligence engine, which is
 * not part of this program: this stand-in writes each feature that a channel would get, serialized,
 * to the KGI log.
 */
public final class FeatureDispatcher {
    private FeatureDispatcher() {
    }

    public static void dispatchFeature(int channelId, KgiFeature feature) {
        KgiLog.debug("FeatureDispatcher#dispatchFeature : channel = " + channelId + ", feature = " + feature.serialize(),
                false, 2, null);
    }
}
