package paging;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(1666390567); nothing in the program calls a member
 * of it.
 */
public class PageHost {
}
