package dialog;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-791572483); nothing in the program calls a member
 * of it.
 */
public class DialogHost {
}
