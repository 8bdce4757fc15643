package login;

/** Posted on the RxBus when a user has logged in. */
public class LoginEvent {
}
