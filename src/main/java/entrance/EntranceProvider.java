package entrance;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1079301847; nothing in the program calls a member
 * of it.
 */
public class EntranceProvider {
}
