package progress;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-275376108); nothing in the program calls a member
 * of it.
 */
public class LoaderHost {
}
