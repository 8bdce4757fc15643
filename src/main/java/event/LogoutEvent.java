package event;

/** Posted on RxBus when the user logs out. */
public class LogoutEvent {
}
