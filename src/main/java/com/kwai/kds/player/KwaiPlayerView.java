package com.kwai.kds.player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The RN "KwaiPlayerView" video view; KwaiPlayerModule reads the QoS stat JSON of its player.
 */
public class KwaiPlayerView extends FrameLayout {

  /** The player showing this view's video; null until one is set up. */
  public PlayerApi player;

  public KwaiPlayerView(Context context) {
    super(context);
  }
}
