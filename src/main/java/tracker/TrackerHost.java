package tracker;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(26579234); nothing in the program calls a member
 * of it.
 */
public class TrackerHost {
}
