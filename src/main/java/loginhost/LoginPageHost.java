package loginhost;

/** A screen that shows one of the login pages, by the page's login type. */
public interface LoginPageHost {
    int getLoginPageType();
}
