package dialog;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1989659132; nothing in the program calls a member
 * of it.
 */
public class DialogManager {
}
