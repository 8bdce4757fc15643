package home;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1883158055); nothing in the program calls a member
 * of it.
 */
public class HomeSwitch {
}
