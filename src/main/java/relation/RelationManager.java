package relation;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 1066384349; nothing in the program calls a member
 * of it.
 */
public class RelationManager {
}
