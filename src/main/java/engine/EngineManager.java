package engine;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1108139613; nothing in the program calls a member
 * of it.
 */
public class EngineManager {
}
