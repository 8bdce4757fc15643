package packageupdate;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import packagetask.PackageTask;

import qo3.f_2;

public final class PackageDetail {

    /**
     * Annotation strings differ here: "deleteList" is dropList and "taskPackage" is updateList.
     */
    @SerializedName("deleteList")
    @Nullable
    @f_2
    public List<String> dropList;

    @SerializedName("identity")
    @Nullable
    @f_2
    public String identity;

    @SerializedName("taskPackage")
    @Nullable
    @f_2
    public List<PackageTask> updateList;
}
