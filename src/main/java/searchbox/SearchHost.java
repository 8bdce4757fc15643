package searchbox;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1471653231); nothing in the program calls a member
 * of it.
 */
public class SearchHost {
}
