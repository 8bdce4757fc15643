package barrage;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 790496687; nothing in the program calls a member
 * of it.
 */
public class BarrageManager {
}
