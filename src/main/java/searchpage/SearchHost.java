package searchpage;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1181769043); nothing in the program calls a member
 * of it.
 */
public class SearchHost {
}
