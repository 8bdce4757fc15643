/*
 * Reads feature switches and one integer setting from A/B test values, and on test builds lets a
 * debug setting override some of them. The getters run on every call, check the debug source first
 * only when the environment reports a test channel or test env, and otherwise return the
 * AbTestValues entry. recommendMagicType is instead resolved once, when the class initializes, so
 * later changes to its debug setting are not seen by it.
 */
package app.util3;

import com.kwai.framework.abtest.AbTestValues;
import com.velbeno.gifshow.util.EffectConfigProvider;
import com.velbeno.gifshow.util.FloatValueProvider;

import config.EffectConfig;
import debug.DebugPrefs;
import debug.DebugSettings;
import env.AppEnvironment;
import holder.ValueHolder;
import holder.ValueHolders;

public class AbTestConfig {
    public static boolean isModelIncrementalDownloadEnabled() {
        // On a test channel a true debug preference forces this on; a false one leaves the
        // decision to the A/B value.
        if (AppEnvironment.get().isTestChannel()) {
            final boolean b = DebugPrefs.getBoolean("KEY_ENABLE_MODEL_INCREMENTAL_DOWNLOAD", false);
            if (b) {
                return true;
            }
        }
        return AbTestValues.getBoolean("enableModelIncrementalDownload");
    }

    public static boolean isYcnnRequestLogicOptimized() {
        return AbTestValues.getBoolean("ycnnRequestLogicOptimization");
    }

    public static int getShootPageIconOpt() {
        // Zero from the debug setting means no override, so only a nonzero debug value replaces
        // the A/B value.
        if (AppEnvironment.isTestEnv() && DebugSettings.getShootPageIconOpt() != 0) return DebugSettings.getShootPageIconOpt();
        return AbTestValues.getInt("shootPageIconOptV2");
    }

    public static boolean isEnterProdLoadingOpt() {
        if (AppEnvironment.isTestEnv() && DebugPrefs.getBoolean("enterProdLoadingOpt", false)) {
            return true;
        }
        return AbTestValues.getBoolean("enterProdLoadingOpt");
    }

    public static final ValueHolder<Float> floatConfig = ValueHolders.of(FloatValueProvider.INSTANCE);

    /**
     * Unlike floatConfig this holder is not final, so any code can replace it.
     */
    public static ValueHolder<EffectConfig> effectConfig = ValueHolders.of(EffectConfigProvider.INSTANCE);

    public static final int recommendMagicType;
    static {
        // The debug setting stores the type shifted by one; 0 means unset.
        if (AppEnvironment.get().isTestChannel()) {
            // A debug value of 3 gives type 2, while 0 or a negative value falls back to the A/B
            // key.
            recommendMagicType = DebugSettings.getRecommendMagicType() > 0 ? (DebugSettings.getRecommendMagicType() - 1) : AbTestValues.getInt("recommendMagicTypeAdr");
        } else {
            recommendMagicType = AbTestValues.getInt("recommendMagicTypeAdr");
        }
    }
}
