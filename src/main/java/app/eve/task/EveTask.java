package app.eve.task;

import com.kwai.sdk.eve.internal.task.EveTaskLifecycle;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import taskinfo.TaskInfo;

/**
 * One on-device inference task: its name and the info (with config) it was registered with.
 */
public class EveTask {
    /** The states in which the task has been prewarmed or activated and may run. */
    public static final Set<EveTaskLifecycle> ACTIVE_LIFECYCLES =
            EnumSet.of(EveTaskLifecycle.PREWARMING, EveTaskLifecycle.ACTIVATED, EveTaskLifecycle.RUNNING);

    public final String name;
    public TaskInfo info;
    public volatile EveTaskLifecycle lifecycle = EveTaskLifecycle.NONE;
    /** The pipeline steps of the installed task, by id. */
    public final Map<String, Object> steps = new LinkedHashMap<>();

    public EveTask(String name, TaskInfo info) {
        this.name = name;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public String getTaskId() {
        return name;
    }

    public EveTaskLifecycle getLifecycle() {
        return lifecycle;
    }

    public TaskInfo getInfo() {
        return info;
    }

    public TaskInfo getTaskInfo() {
        return info;
    }
}
