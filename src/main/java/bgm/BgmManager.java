package bgm;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id -1302358859; nothing in the program calls a member
 * of it.
 */
public class BgmManager {
}
