package com.kwai.kds.player;

/**
 * Names that KwaiPlayerView shares with its JS component.
 */
public final class KwaiPlayerConsts {
  private KwaiPlayerConsts() {
  }

  /** The events that a KwaiPlayerView sends to JS, each under its registration name. */
  public enum Events {
    EVENT_LOAD_START("onVideoLoadStart"),
    EVENT_LOAD("onVideoLoad"),
    EVENT_SEEK("onVideoSeek"),
    EVENT_END("onVideoEnd"),
    EVENT_ERROR("onVideoError");

    private final String name;

    Events(String name) {
      this.name = name;
    }

    @Override
    public String toString() {
      return name;
    }
  }
}
