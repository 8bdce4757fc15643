/*
 * Gson-mapped holder of three nullable values, isActivity, expireTime and ft; no constructor sets
 * defaults, so missing keys leave null.
 */
package app.hybrid;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public final class OfflineBizConfig {

    @SerializedName("isActivity")
    @Nullable
    @JvmField
    public Boolean isActivity;

    @SerializedName("expireTime")
    @Nullable
    @JvmField
    public Long expireTime;

    @SerializedName("ft")
    @Nullable
    @JvmField
    public List<String> ft;

}
