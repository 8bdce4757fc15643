package model;

import com.google.gson.annotations.SerializedName;

/** A branch of a plugin in a feature task: its name ("master" for the released one) and version. */
public class TaskBranch {
    @SerializedName("branchName")
    private String branchName;

    @SerializedName("version")
    private String version;

    public String getBranchName() {
        return branchName;
    }

    public String getVersion() {
        return version;
    }
}
