package taskinfo;

/**
 * Stand-in for the on-device inference SDK: a task's description and its config.
 */
public class TaskInfo {
    public final Object config;

    public TaskInfo(Object config) {
        this.config = config;
    }

    public Object getConfig() {
        return config;
    }

    /** The installed version of the task's pack; null before install. */
    public packmodel.TaskVersionInfo versionInfo;

    public packmodel.TaskVersionInfo getVersionInfo() {
        return versionInfo;
    }
}
