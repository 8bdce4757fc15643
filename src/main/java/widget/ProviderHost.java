package widget;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1774085285); nothing in the program calls a member
 * of it.
 */
public class ProviderHost {
}
