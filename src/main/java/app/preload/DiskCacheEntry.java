package app.preload;

import org.jetbrains.annotations.NotNull;

import gi.c_2;

public final class DiskCacheEntry {
    @c_2("lastAccessTime")
    public long lastAccessTime;

    @c_2("diskCachePath")
    @NotNull
    public String diskCachePath = "";

    public final void setDiskCachePath(@NotNull String diskCachePath) {
        this.diskCachePath = diskCachePath;
    }

    public final void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }
}
