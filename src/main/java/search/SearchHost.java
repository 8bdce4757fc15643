package search;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1799463812); nothing in the program calls a member
 * of it.
 */
public class SearchHost {
}
