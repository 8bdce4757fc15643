package block;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 745660100; nothing in the program calls a member
 * of it.
 */
public class BlockManager {
}
