package loginplugin;

import loginmodel.LoginResponse;

/**
 * What the QR-login plugin offers the login page once it is loaded (FactoryHolder key
 * -1041986752): the activity that scans the code and the login it produced.
 */
public interface LoginPluginApi {
    Class<?> getLoginActivityClass();

    LoginResponse getLoginResponse();

    void resetLoginResponse();
}
