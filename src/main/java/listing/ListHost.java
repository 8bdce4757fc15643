package listing;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1410975450); nothing in the program calls a member
 * of it.
 */
public class ListHost {
}
