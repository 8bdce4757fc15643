package login;

/** Posted on the RxBus when the user has logged out. */
public class LogoutEvent {
}
