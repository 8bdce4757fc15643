package groups;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1427269270); nothing in the program calls a member
 * of it.
 */
public class ViewerHost {
}
