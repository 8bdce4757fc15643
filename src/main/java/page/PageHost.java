package page;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1986139969); nothing in the program calls a member
 * of it.
 */
public class PageHost {
}
