package com.kwai.framework.player.ui.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A reason bit for showing the player frame's cover: 0 plain, 1 pause, 2 no frame rendered yet. */
@Retention(RetentionPolicy.SOURCE)
public @interface PlayerKitContentFrame$ShowCoverReason {
}
