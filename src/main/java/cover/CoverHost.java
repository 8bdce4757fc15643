package cover;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(891165093); nothing in the program calls a member
 * of it.
 */
public class CoverHost {
}
