package loader;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createImpl(-1546603246); nothing in the program calls a member
 * of it.
 */
public class LoaderHost {
}
