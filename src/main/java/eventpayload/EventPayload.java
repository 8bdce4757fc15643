package eventpayload;

/** The data an NSR event (nsr.event.TypedEvent) carries; nothing reads a member of it. */
public interface EventPayload {
}
