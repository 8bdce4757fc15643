/*
 * Holds two mutable static settings, a batch size of 500 and a retry count of 7, next to an empty
 * companion.
 */
package app.follow;

import org.jetbrains.annotations.NotNull;

public final class FollowConfig {
    @NotNull
    public static final Companion companion = new Companion();
    public static int batchSize = 500;
    public static int retryCount = 7;

    public static final class Companion {
    }
}
