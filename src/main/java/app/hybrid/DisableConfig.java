package app.hybrid;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import com.google.gson.annotations.SerializedName;

/**
 * Every field is nullable; a null Boolean is distinct from false, and a null list from an empty
 * one.
 */
public final class DisableConfig {
    @Nullable
    @SerializedName("disableWhenError")
    @f_2
    public Boolean disableWhenError;

    @Nullable
    @SerializedName("disableErrorCodes")
    @f_2
    public List<String> disableErrorCodes;

    @Nullable
    @SerializedName("disableRangeHyIds")
    @f_2
    public List<String> disableRangeHyIds;

}
