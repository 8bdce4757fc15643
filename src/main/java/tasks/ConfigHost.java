package tasks;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(-963936570); nothing in the program calls a member
 * of it.
 */
public class ConfigHost {
}
