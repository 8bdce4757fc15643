/*
 * Holds one eagerly created shared instance and has no state or behavior.
 */
package video.stat;

import org.jetbrains.annotations.NotNull;

public final class VideoStatHolder {

    public VideoStatHolder() {
    }

    @NotNull
    public static final VideoStatHolder instance = new VideoStatHolder();


}
