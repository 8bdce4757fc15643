package app.api;

/**
 * Base of the named API holders; each knows its name and whether it needs a logged-in user.
 */
public class BaseApi {

    public final String name;

    public final boolean needLogin;

    public BaseApi(String name, boolean needLogin) {
        this.name = name;
        this.needLogin = needLogin;
    }
}
