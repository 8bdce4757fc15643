package filters;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-477843276); nothing in the program calls a member
 * of it.
 */
public class SearchHost {
}
