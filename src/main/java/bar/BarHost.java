package bar;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1661716883); nothing in the program calls a member
 * of it.
 */
public class BarHost {
}
