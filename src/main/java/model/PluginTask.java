package model;

import com.google.gson.annotations.SerializedName;

/** One feature task of the plugin backend: its id and what it lists. */
public class PluginTask {
    @SerializedName("taskId")
    public int taskId;

    @SerializedName("content")
    public TaskContent content;
}
