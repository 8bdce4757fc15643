package export;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(38958130); nothing in the program calls a member
 * of it.
 */
public class ExportHost {
}
