package prefs;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(604188205); nothing in the program calls a member
 * of it.
 */
public class ProxyHost {
}
