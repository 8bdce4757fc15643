package headerfooter;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1989170423); nothing in the program calls a member
 * of it.
 */
public class HeaderHost {
}
