/*
 * Computes the boolean behind SolteDor.holdoutConfig: true when the KEY_ENABLE_SOCIAL_HOLDOUT flag
 * is on, otherwise the enableSolteDor field of the SocialHoldoutConfig JSON stored in preferences.
 * Because LazyKt.lazy wraps it, it runs on the first read and the value is kept for later reads.
 */
package soltedor;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import flags.FeatureFlags;
import holdout.config.SocialHoldoutConfig;
import jsonstore.JsonCacheStore;
import prefs.PrefsHolder;
import kotlin.Lazy;

public final class SolteDorSupplier implements kotlin.jvm.functions.Function0 {
    public static final SolteDorSupplier INSTANCE = new SolteDorSupplier();

    @Override
    public final Object invoke() {
        Lazy holdoutLazy = SolteDor.holdoutConfig;
        SocialHoldoutConfig config = null;
        Object result = PatchProxy.applyWithListener(null, SolteDor.class, "3");
        boolean enabled;
        // A PatchProxy result other than PatchProxyResult.class replaces the whole decision, and
        // onMethodExit is then not called.
        if (result != PatchProxyResult.class) {
            enabled = (Boolean) result;
        } else {
            if (!FeatureFlags.isEnabled("KEY_ENABLE_SOCIAL_HOLDOUT")) {
                // Fall back to the stored remote config
                String json = PrefsHolder.preferences.getString("SocialHoldoutConfig", "");
                if (json != null && json != "") {
                    config = JsonCacheStore.fromJson(json, SocialHoldoutConfig.class);
                }
                // With no stored config, or one whose enableSolteDor is false, the holdout
                // stays off.
                enabled = config != null && config.enableSolteDor;
            } else {
                enabled = true;
            }
            PatchProxy.onMethodExit(SolteDor.class, "3");
        }
        return Boolean.valueOf(enabled);
    }
}
