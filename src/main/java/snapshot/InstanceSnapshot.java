package snapshot;

import com.kuaishou.krn.instance.KrnReactInstanceState;

/** A running React instance as listed for callers: bundle, component, version code and state. */
public class InstanceSnapshot {
    public final String bundleId;
    public final String componentName;
    public final int versionCode;
    public final KrnReactInstanceState state;

    public InstanceSnapshot(String bundleId, String componentName, int versionCode, KrnReactInstanceState state) {
        this.bundleId = bundleId;
        this.componentName = componentName;
        this.versionCode = versionCode;
        this.state = state;
    }
}
