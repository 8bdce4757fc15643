package indicator;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(-553173080); nothing in the program calls a member
 * of it.
 */
public class IndicatorHost {
}
