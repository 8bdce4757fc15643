package app.account;

/**
 * The signed-in account as the login callbacks see it (the current user, QCurrentUser).
 */
public interface Account {
    boolean isLogined();
}
