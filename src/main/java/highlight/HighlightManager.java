package highlight;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1431607772; nothing in the program calls a member
 * of it.
 */
public class HighlightManager {
}
