/*
 * Event carrying a type string and the wall-clock time in milliseconds when it was created.
 */
package nsr.event;

import eventbus.BaseEvent;

/**
 * Event with timestamp
 */
public final class TimedEvent extends BaseEvent {
  public static final Companion Companion = new Companion();
  public final long timestamp;
  @org.jetbrains.annotations.NotNull
  public final String type;

  public TimedEvent(@org.jetbrains.annotations.NotNull String type) {
    super();
    this.type = type;
    // Set in the constructor, so it marks creation rather than dispatch.
    this.timestamp = System.currentTimeMillis();
  }

  @org.jetbrains.annotations.NotNull
  public final String getType() {
    return this.type;
  }

  public static final class Companion {
    public Companion() {}
  }
}
