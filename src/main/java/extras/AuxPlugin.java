package extras;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(867633084); nothing in the program calls a member
 * of it.
 */
public class AuxPlugin {
}
