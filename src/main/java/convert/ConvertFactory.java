package convert;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(1521577652); nothing in the program calls a member
 * of it.
 */
public class ConvertFactory {
}
