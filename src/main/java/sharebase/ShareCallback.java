package sharebase;

import org.jetbrains.annotations.Nullable;

/** Told the link a channel's share went out with, or that it was cancelled. */
public interface ShareCallback {
    void onResult(@Nullable String url);

    void onCancel();
}
