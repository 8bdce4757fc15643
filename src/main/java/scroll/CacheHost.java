package scroll;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1090336066); nothing in the program calls a member
 * of it.
 */
public class CacheHost {
}
