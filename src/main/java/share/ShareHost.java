package share;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-698704089); nothing in the program calls a member
 * of it.
 */
public class ShareHost {
}
