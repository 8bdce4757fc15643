package com.kwai.kds.ksliveplayer;

/** The live player component's events (sent to JS under their names) and resize modes. */
public final class KSRNLivePlayerConsts {
  private KSRNLivePlayerConsts() {
  }

  public enum KSRNLivePlayerEvent {
    EVENT_ON_LOADING("onLoading"),
    EVENT_ON_READY_FOR_DISPLAY("onReadyForDisplay"),
    EVENT_ON_PLAY("onPlay"),
    EVENT_ON_PAUSE("onPause"),
    EVENT_ON_BUFFER("onBuffer"),
    EVENT_ON_ERROR("onError"),
    EVENT_ON_LIVE_PLAYER_VIDEO_SIZE_CHANGED("onLivePlayerVideoSizeChanged"),
    EVENT_ON_LIVE_PLAYER_LIVE_END("onLivePlayerLiveEnd"),
    EVENT_ON_LIVE_PLAYER_OWNER_CHANTED("onLivePlayerOwnerChanged"),
    EVENT_ON_LIVE_PLAYER_REUSE_ID_CHANGED("onLivePlayerReuseIdChanged");

    private final String eventName;

    KSRNLivePlayerEvent(String eventName) {
      this.eventName = eventName;
    }

    @Override
    public String toString() {
      return eventName;
    }
  }

  /** How the video fits the view: all of it shown (contain) or the view filled (cover). */
  public enum ResizeMode {
    CONTAIN("contain"),
    COVER("cover");

    public static final Companion Companion = new Companion();

    public final String mode;

    ResizeMode(String mode) {
      this.mode = mode;
    }

    public static final class Companion {
    }
  }
}
