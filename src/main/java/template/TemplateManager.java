package template;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -258426948; nothing in the program calls a member
 * of it.
 */
public class TemplateManager {
}
