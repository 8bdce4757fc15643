package info;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(22980158); nothing in the program calls a member
 * of it.
 */
public class InfoHost {
}
