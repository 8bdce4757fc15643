package danmaku;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1457522644; nothing in the program calls a member
 * of it.
 */
public class DanmakuPlugin {
}
