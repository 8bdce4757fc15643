package packageupdate;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import packagetask.PackageUpdateItem;

import qo3.f_2;

/**
 * Both lists are nullable and must be checked before iterating.
 */
public final class PackageUpdateList {

    @SerializedName("dropList")
    @Nullable
    @f_2
    public List<String> dropList;

    @SerializedName("updateList")
    @Nullable
    @f_2
    public List<PackageUpdateItem> updateList;
}
