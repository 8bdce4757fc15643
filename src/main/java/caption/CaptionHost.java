package caption;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(719309381); nothing in the program calls a member
 * of it.
 */
public class CaptionHost {
}
