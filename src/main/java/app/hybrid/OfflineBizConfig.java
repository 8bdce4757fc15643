package app.hybrid;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import qo3.f_2;

import gi.c_2;

public final class OfflineBizConfig {

    /**
     * Boxed types let each field be null, which is distinct from false or 0.
     */
    @c_2("isActivity")
    @Nullable
    @f_2
    public Boolean isActivity;

    @c_2("expireTime")
    @Nullable
    @f_2
    public Long expireTime;

    @c_2("ft")
    @Nullable
    @f_2
    public List<String> ft;

}
