package color;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1779887325); nothing in the program calls a member
 * of it.
 */
public class ColorHost {
}
