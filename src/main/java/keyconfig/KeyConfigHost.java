package keyconfig;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1131395469); nothing in the program calls a member
 * of it.
 */
public class KeyConfigHost {
}
