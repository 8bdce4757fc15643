package event;

/** Posted on RxBus when a login completes. */
public class LoginSuccessEvent {
}
