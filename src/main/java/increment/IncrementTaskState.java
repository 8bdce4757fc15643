/*
 * Mutable per-task record of a download and patch outcome, read and written through plain
 * accessors. A new state starts with an empty URL and patch id and the download type
 * "PRE_DOWNLOAD", unless a hook under key "1" takes over construction.
 */
package increment;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IncrementTaskState {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public long costTime;
    public boolean patched;
    @NotNull
    public String downloadType;
    public boolean supported;

    public final long getTotalSize() {
        return this.totalSize;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long totalSize;
    @NotNull
    public String url;
    @NotNull
    public String patchId;
    public int errorCode;
    public float progress;

    @NotNull
    public final String getDownloadType() {
        return this.downloadType;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    @NotNull
    public final String getPatchId() {
        return this.patchId;
    }

    public final long getCostTime() {
        return this.costTime;
    }

    public final float getProgress() {
        return this.progress;
    }

    public final boolean isSupported() {
        return this.supported;
    }

    public final boolean isPatched() {
        return this.patched;
    }

    public final void setPatchId(@NotNull String patchId) {
        // This is the only setter that offers the call to a hook. If the hook handles it, patchId
        // is left unchanged and the null check is skipped.
        if (!PatchProxy.applyVoidOneRefs(patchId, this, IncrementTaskState.class, "3")) {
            // Throws on null, because Java callers could otherwise pass one past the @NotNull
            // annotation.
            Intrinsics.checkNotNullParameter(patchId, "<set-?>");
            this.patchId = patchId;
        }
    }

    public final void setSupported(boolean supported) {
        this.supported = supported;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setPatched(boolean patched) {
        this.patched = patched;
    }

    public IncrementTaskState() {
        // If the hook handles construction, the @NotNull string fields stay null.
        if (PatchProxy.applyVoid(this, IncrementTaskState.class, "1")) {
            return;
        }
        this.url = "";
        this.patchId = "";
        this.downloadType = "PRE_DOWNLOAD";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
