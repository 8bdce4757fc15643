package app.eve.task;

import taskinfo.TaskInfo;

/**
 * One on-device inference task: its name and the info (with config) it was registered with.
 */
public class EveTask {
    public final String name;
    public TaskInfo info;

    public EveTask(String name, TaskInfo info) {
        this.name = name;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public TaskInfo getInfo() {
        return info;
    }
}
