package dataload;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(141591655); nothing in the program calls a member
 * of it.
 */
public class DataHost {
}
