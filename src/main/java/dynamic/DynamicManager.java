package dynamic;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1929569646; nothing in the program calls a member
 * of it.
 */
public class DynamicManager {
}
