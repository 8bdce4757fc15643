package tokens;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-602662273); nothing in the program calls a member
 * of it.
 */
public class TokenHost {
}
