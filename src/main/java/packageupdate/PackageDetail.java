/*
 * Gson model of a package detail: an identity, names to delete (key "deleteList") and PackageTask
 * entries to update (key "taskPackage"). PackageUpdateMerger filters the update list in place.
 */
package packageupdate;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import packagetask.PackageTask;

import kotlin.jvm.JvmField;

public final class PackageDetail {

    @SerializedName("deleteList")
    @Nullable
    @JvmField
    public List<String> dropList;

    @SerializedName("identity")
    @Nullable
    @JvmField
    public String identity;

    @SerializedName("taskPackage")
    @Nullable
    @JvmField
    public List<PackageTask> updateList;
}
