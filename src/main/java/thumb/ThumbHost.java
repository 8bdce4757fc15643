package thumb;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(1631839688); nothing in the program calls a member
 * of it.
 */
public class ThumbHost {
}
