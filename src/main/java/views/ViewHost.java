package views;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1650303098); nothing in the program calls a member
 * of it.
 */
public class ViewHost {
}
