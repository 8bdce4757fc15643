package spans;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1718215006); nothing in the program calls a member
 * of it.
 */
public class SpanHost {
}
