package scroll;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-141700944); nothing in the program calls a member
 * of it.
 */
public class ScrollHost {
}
