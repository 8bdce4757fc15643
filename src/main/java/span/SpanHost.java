package span;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-1872224523); nothing in the program calls a member
 * of it.
 */
public class SpanHost {
}
