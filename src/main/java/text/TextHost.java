package text;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-912202812); nothing in the program calls a member
 * of it.
 */
public class TextHost {
}
