package progress;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1702094407); nothing in the program calls a member
 * of it.
 */
public class ProgressHost {
}
