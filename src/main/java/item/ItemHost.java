package item;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-1094585357); nothing in the program calls a member
 * of it.
 */
public class ItemHost {
}
