package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** What a feature task lists: one item per plugin. */
public class TaskContent {
    @SerializedName("items")
    private List<TaskItem> items;

    public List<TaskItem> getItems() {
        return items;
    }
}
