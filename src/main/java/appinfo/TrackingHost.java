package appinfo;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1051884548); nothing in the program calls a member
 * of it.
 */
public class TrackingHost {
}
