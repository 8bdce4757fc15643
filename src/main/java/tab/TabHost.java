package tab;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(373771609); nothing in the program calls a member
 * of it.
 */
public class TabHost {
}
