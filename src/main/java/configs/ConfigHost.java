package configs;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1898971044); nothing in the program calls a member
 * of it.
 */
public class ConfigHost {
}
