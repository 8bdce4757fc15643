package crash.report

/**
 * The app's answers for a crash report; each provider may be left out. customMsgProvider gets the
 * crash kind (1 Java, 3 ANR, 4 native, 0 other).
 */
class MonitorConfig(
    @JvmField val extraInfoProvider: (() -> String)? = null,
    @JvmField val customMsgProvider: ((Int) -> Map<String, String>?)? = null,
    @JvmField val robustIdProvider: (() -> String?)? = null,
    @JvmField val robustPatchIdProvider: (() -> String?)? = null,
    @JvmField val robustPatchId2Provider: (() -> String?)? = null,
    @JvmField val launchedProvider: (() -> Boolean?)? = null,
    @JvmField val usageTimeProvider: (() -> Long)? = null
)
