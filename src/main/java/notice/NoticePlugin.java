package notice;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1094585357; nothing in the program calls a member
 * of it.
 */
public class NoticePlugin {
}
