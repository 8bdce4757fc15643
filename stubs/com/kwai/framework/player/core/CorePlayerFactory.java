// Stands in for the player framework's core-player factory: builds the stand-in CorePlayer.
package com.kwai.framework.player.core;

import com.kwai.video.wayne.player.builder.WayneBuildData;

public final class CorePlayerFactory {
    private CorePlayerFactory() {
    }

    public static CorePlayer create(WayneBuildData buildData) {
        return new CorePlayer(buildData);
    }
}
