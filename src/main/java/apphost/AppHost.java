package apphost;

import loginplugin.LoginPluginApi;

/**
 * The QR-login plugin as the IOC tables (com.kwai.asuka.ioc) build it for createPlugin(-1041986752), the key
 * that the login page's QR entry reads as a {@link LoginPluginApi}.
 */
public interface AppHost extends LoginPluginApi {
}
