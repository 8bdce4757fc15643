package reader;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-565398134); nothing in the program calls a member
 * of it.
 */
public class ReaderHost {
}
