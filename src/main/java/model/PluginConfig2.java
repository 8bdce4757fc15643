package model;

import java.util.List;

/** The feature tasks of a feature response: those to run and those to roll back. */
public class PluginConfig2 {
    public final List<PluginTask> tasks;
    public final List<Object> rollbackTasks;

    public PluginConfig2(List<PluginTask> tasks, List<Object> rollbackTasks) {
        this.tasks = tasks;
        this.rollbackTasks = rollbackTasks;
    }
}
