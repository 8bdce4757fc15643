/*
 * Holds a page source, a page reference and an optional feed id. The two required strings start
 * empty unless PatchProxy.applyVoid returns true, which skips those defaults.
 */
package app.bridge;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FeedLogContext {

    @NotNull
    public String pageSource;

    @NotNull
    public String pageRef;

    @Nullable
    public String feedId;

    public FeedLogContext() {
        if (PatchProxy.applyVoid(this, FeedLogContext.class, "1")) {
            return;
        }
        pageSource = "";
        pageRef = "";
    }
}
