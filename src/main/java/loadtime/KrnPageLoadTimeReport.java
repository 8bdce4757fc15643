package loadtime;

import com.kuaishou.krn.instance.KrnReactInstance;

import java.util.List;

import krnconfig.InstancePoolLogger;

/** Logs a snapshot of the pool for page-load reports: the instances alive and why it was taken. */
public final class KrnPageLoadTimeReport {
    public static final KrnPageLoadTimeReport INSTANCE = new KrnPageLoadTimeReport();

    private KrnPageLoadTimeReport() {
    }

    public void collectAllInstances(List<KrnReactInstance> instances, String scene) {
        StringBuilder sb = new StringBuilder();
        for (KrnReactInstance instance : instances) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(instance.getInstanceId()).append('(').append(instance.getState()).append(", ").append(instance.activePageCount).append(')');
        }
        // One "id(state, pages)" entry per instance.
        InstancePoolLogger.INSTANCE.log("snapshot [" + scene + "] " + instances.size() + " instances: " + sb);
    }
}
