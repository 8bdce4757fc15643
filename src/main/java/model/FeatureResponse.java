package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The plugin backend's answer with the feature tasks to run and to roll back; result 1 means success. */
public class FeatureResponse {
    @SerializedName("result")
    public int result;

    @SerializedName("tasks")
    public List<PluginTask> tasks;

    @SerializedName("rollbackTasks")
    public List<Object> rollbackTasks;
}
