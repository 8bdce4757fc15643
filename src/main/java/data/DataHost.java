package data;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(155440321); nothing in the program calls a member
 * of it.
 */
public class DataHost {
}
