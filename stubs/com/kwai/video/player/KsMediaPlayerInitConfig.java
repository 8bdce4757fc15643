// Stands in for the video player SDK's one-time set-up (com.kwai.video.player): the SDK would load
// its native libraries here; this host has none, so there is nothing to set up.
package com.kwai.video.player;

import android.content.Context;

public final class KsMediaPlayerInitConfig {
    private KsMediaPlayerInitConfig() {
    }

    public static void init(Context context) {
    }
}
