/*
 * Gson-mapped holder for three nullable settings read from keys disableWhenError,
 * disableErrorCodes and disableRangeHyIds; no defaults are set, so a missing key leaves its field
 * null.
 */
package app.hybrid;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public final class DisableConfig {
    @Nullable
    @SerializedName("disableWhenError")
    @JvmField
    public Boolean disableWhenError;

    @Nullable
    @SerializedName("disableErrorCodes")
    @JvmField
    public List<String> disableErrorCodes;

    @Nullable
    @SerializedName("disableRangeHyIds")
    @JvmField
    public List<String> disableRangeHyIds;

}
