package profile;

/** The account the app is signed in to. */
public interface AccountProvider {

    String getAccountId();
}
