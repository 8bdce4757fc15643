package catalog;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1436040059); nothing in the program calls a member
 * of it.
 */
public class ItemManager {
}
