package testing;

import com.kwai.framework.model.router.RouteType;

import login3.LoginApiProvider;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import signinserver.SignInServer;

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

    /**
     * A rule that points the API host at this sign-in server before each test, with fresh login clients and the IOC
     * table installed, and stops the server after.
     */
    public static TestRule signInAt(SignInServer server) {
        return new ExternalResource() {
            @Override
            protected void before() throws Exception {
                System.setProperty(RouteType.HOST_SETTING, server.start());
                forget();
                IocTable.install();
            }

            @Override
            protected void after() {
                server.stop();
                System.clearProperty(RouteType.HOST_SETTING);
            }
        };
    }
}
