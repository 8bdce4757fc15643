package recommend;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1188553266); nothing in the program calls a member
 * of it.
 */
public class SearchHost {
}
