package testing;

import login3.LoginApiProvider;

/**
 * Drops the login API clients that login3.LoginApiProvider keeps for the process, so that the next
 * call builds them against this test's host.
 */
public final class LoginClients {
    private LoginClients() {
    }

    public static void forget() {
        LoginApiProvider.useNewHost = null;
        LoginApiProvider.appAuthLoginApi = null;
        LoginApiProvider.syvoRaApi = null;
        LoginApiProvider.lbsApi = null;
        LoginApiProvider.syvoRaApi2 = null;
        LoginApiProvider.bidLoginApi = null;
        LoginApiProvider.bidPageApi = null;
        LoginApiProvider.sApi = null;
    }
}
