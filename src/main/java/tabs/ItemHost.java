package tabs;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(661942284); nothing in the program calls a member
 * of it.
 */
public class ItemHost {
}
