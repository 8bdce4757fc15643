package defaults;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(108917962); nothing in the program calls a member
 * of it.
 */
public class DefaultPlugin {
}
