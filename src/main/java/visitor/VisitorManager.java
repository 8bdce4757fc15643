package visitor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 453169592; nothing in the program calls a member
 * of it.
 */
public class VisitorManager {
}
