package data;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(701911728); nothing in the program calls a member
 * of it.
 */
public class EventHost {
}
