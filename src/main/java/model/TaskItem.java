package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A plugin in a feature task, with the branches (versions) the task offers of it. */
public class TaskItem {
    @SerializedName("pluginName")
    private String pluginName;

    @SerializedName("branches")
    private List<TaskBranch> branches;

    public String getPluginName() {
        return pluginName;
    }

    public List<TaskBranch> getBranches() {
        return branches;
    }
}
