package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn3.w_2;

public final class CacheWhiteList {
    /**
     * Assigned from w_2.H() at construction rather than left null.
     */
    @com.google.gson.annotations.SerializedName("paths")
    @NotNull
    @qo3.f_2
    public List<String> paths = w_2.H();
}
