package badge;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(665715428); nothing in the program calls a member
 * of it.
 */
public class BadgeHost {
}
