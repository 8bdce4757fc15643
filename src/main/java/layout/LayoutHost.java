package layout;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1853288573); nothing in the program calls a member
 * of it.
 */
public class LayoutHost {
}
