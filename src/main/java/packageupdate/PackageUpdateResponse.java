package packageupdate;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

import qo3.f_2;

public final class PackageUpdateResponse {

    /**
     * result is a boxed Integer, so it can be null as well as 0.
     */
    @SerializedName("result")
    @Nullable
    @f_2
    public Integer result;

    @SerializedName("data")
    @Nullable
    @f_2
    public PackageUpdateList data;
}
