package app.hybrid;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import com.google.gson.annotations.SerializedName;

public final class OfflineBizConfig {

    /**
     * Boxed types let each field be null, which is distinct from false or 0.
     */
    @SerializedName("isActivity")
    @Nullable
    @f_2
    public Boolean isActivity;

    @SerializedName("expireTime")
    @Nullable
    @f_2
    public Long expireTime;

    @SerializedName("ft")
    @Nullable
    @f_2
    public List<String> ft;

}
