/*
 * Gson model holding names to drop and PackageUpdateItem entries to update. It is the data payload
 * of PackageUpdateResponse, and either list stays null when its key is missing.
 */
package packageupdate;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import packagetask.PackageUpdateItem;

import kotlin.jvm.JvmField;

public final class PackageUpdateList {

    @SerializedName("dropList")
    @Nullable
    @JvmField
    public List<String> dropList;

    @SerializedName("updateList")
    @Nullable
    @JvmField
    public List<PackageUpdateItem> updateList;
}
