package gate;

/**
 * The KGI feature gate; KgiFeature.dispatch offers its hot-patch hook under this class.
 */
public final class FeatureGate {
    private FeatureGate() {
    }
}
