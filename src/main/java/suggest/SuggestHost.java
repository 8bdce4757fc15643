package suggest;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1529531231); nothing in the program calls a member
 * of it.
 */
public class SuggestHost {
}
