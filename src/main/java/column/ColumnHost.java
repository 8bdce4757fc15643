package column;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1585478370); nothing in the program calls a member
 * of it.
 */
public class ColumnHost {
}
