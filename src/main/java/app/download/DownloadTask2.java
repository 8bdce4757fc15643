/*
 * Base for one download tied to the DownloadRequest it was built from. Subclasses report status,
 * URL, speed, byte counts, percent and error code, while the request and the recorded cost time
 * are held here.
 */
package app.download;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadTask2 {

    public abstract int getStatus();

    @NotNull
    public abstract String getUrl();

    public abstract void setPriority(int priority);

    public abstract long getSpeed();
    public abstract long getDownloadedBytes();
    public abstract int getErrorCode();
    public abstract int getPercent();
    public abstract long getTotalBytes();

    @NotNull
    public final DownloadRequest request;

    /** How long the download took, in ms; set by the manager that ran it. */
    public long costTime;

    public long getCostTime() {
        return costTime;
    }

    public DownloadTask2(@NotNull DownloadRequest request) {
        super();
        // A null request throws before the field is set, so request is never null on a built task.
        Intrinsics.checkParameterIsNotNull(request, "request");
        this.request = request;
    }

}
