/*
 * Gson envelope for a package update reply: a nullable integer result code and a PackageUpdateList
 * payload, each null when its key is absent.
 */
package packageupdate;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.JvmField;

public final class PackageUpdateResponse {

    @SerializedName("result")
    @Nullable
    @JvmField
    public Integer result;

    @SerializedName("data")
    @Nullable
    @JvmField
    public PackageUpdateList data;
}
