/*
 * Event carrying a required type string and an optional payload, both public final fields.
 */
package nsr.event;

import eventbus.BaseEvent;

import eventpayload.EventPayload;

/**
 * Event with type/payload
 */
public final class TypedEvent extends BaseEvent {
  public static final Companion Companion = new Companion();
  @kotlin.jvm.JvmField
  @org.jetbrains.annotations.NotNull
  public final String type;
  @kotlin.jvm.JvmField
  @org.jetbrains.annotations.Nullable
  public final EventPayload payload;

  public TypedEvent(@org.jetbrains.annotations.NotNull String type, @org.jetbrains.annotations.Nullable EventPayload payload) {
    super();
    this.type = type;
    this.payload = payload;
  }

  public static final class Companion {
    public Companion() {}
  }
}
