package textutil;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-892321700); nothing in the program calls a member
 * of it.
 */
public class ValueHolder {
}
