/*
 * Helper whose getParams returns null for every provider without calling it, so callers must
 * handle a null result.
 */
package app.video.player;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class ParamsUtils {

    @Nullable
    public static Map<?, ?> getParams(VideoRequestManager.ParamsProvider provider) {
        return null;
    }
}
