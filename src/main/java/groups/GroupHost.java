package groups;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1480684455); nothing in the program calls a member
 * of it.
 */
public class GroupHost {
}
