package sheet;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(627515617); nothing in the program calls a member
 * of it.
 */
public class SheetHost {
}
