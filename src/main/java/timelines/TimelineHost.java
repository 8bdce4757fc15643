package timelines;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-799467951); nothing in the program calls a member
 * of it.
 */
public class TimelineHost {
}
