package playerlayout;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-703731557); nothing in the program calls a member
 * of it.
 */
public class PlayerHost {
}
