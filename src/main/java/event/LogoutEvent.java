package event;

/** Posted on RxBus when the user logs out. */
public class LogoutEvent {

    /** When set, the web cookies are wiped on logout but not initialized again. */
    public boolean skipCookieInit;
}
