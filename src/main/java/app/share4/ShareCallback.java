/*
 * Callback contract for the stages of a share: start and end receive a non-null ShareEvent, while
 * result and error receive an untyped nullable payload. DEFAULT holds the companion singleton, not
 * a ShareCallback.
 */
package app.share4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareCallback {
    @NotNull
    public static final ShareCallbackCompanion DEFAULT = ShareCallbackCompanion.INSTANCE;

    void onShareEnd(@NotNull ShareEvent shareEvent);

    void onShareError(@Nullable Object obj);

    void onShareResult(@Nullable Object obj, int i);

    void onShareStart(@NotNull ShareEvent shareEvent);

    public static final class ShareCallbackCompanion {
        public static final ShareCallbackCompanion INSTANCE = new ShareCallbackCompanion();
    }
}
