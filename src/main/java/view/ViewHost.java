package view;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-764940503); nothing in the program calls a member
 * of it.
 */
public class ViewHost {
}
