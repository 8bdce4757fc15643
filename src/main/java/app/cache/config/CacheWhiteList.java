package app.cache.config;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

public final class CacheWhiteList {
    /**
     * Assigned from CollectionsKt.emptyList() at construction rather than left null.
     */
    @com.google.gson.annotations.SerializedName("paths")
    @NotNull
    @kotlin.jvm.JvmField
    public List<String> paths = CollectionsKt.emptyList();
}
