package extras;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(204939663); nothing in the program calls a member
 * of it.
 */
public class UiHost {
}
