package packageupdate;

import org.jetbrains.annotations.Nullable;

import gi.c_2;

import qo3.f_2;

public final class PackageUpdateResponse {

    /**
     * result is a boxed Integer, so it can be null as well as 0.
     */
    @c_2("result")
    @Nullable
    @f_2
    public Integer result;

    @c_2("data")
    @Nullable
    @f_2
    public PackageUpdateList data;
}
