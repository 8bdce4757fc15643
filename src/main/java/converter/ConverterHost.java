package converter;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1691978415); nothing in the program calls a member
 * of it.
 */
public class ConverterHost {
}
