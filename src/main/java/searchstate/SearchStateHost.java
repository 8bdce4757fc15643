package searchstate;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-626371061); nothing in the program calls a member
 * of it.
 */
public class SearchStateHost {
}
