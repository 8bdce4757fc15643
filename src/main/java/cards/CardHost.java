package cards;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1720684487); nothing in the program calls a member
 * of it.
 */
public class CardHost {
}
