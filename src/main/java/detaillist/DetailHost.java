package detaillist;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-211346462); nothing in the program calls a member
 * of it.
 */
public class DetailHost {
}
