/*
 * Player host that lays out views from two ints and a flag, and checks whether a nullable
 * PlayerSource is ready. It also initialises, reports errors with a code plus an optional id and
 * message, and decides showing through canShow.
 */
package app.host;

import app.factory.Readiness;
import options.ShowOptions;
import feature.PlayerSource;

import org.jetbrains.annotations.Nullable;

public interface PlayerHost extends Readiness {
    void updateLayout(int i1, int i2, boolean f);
    boolean isSourceReady(@Nullable PlayerSource source);
    void init();
    void reportError(@Nullable String appId, int errCode, @Nullable String msg);

    boolean canShow(int i, @Nullable ShowOptions options, boolean flag);
}
