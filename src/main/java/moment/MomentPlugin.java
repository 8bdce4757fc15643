package moment;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -115370941; nothing in the program calls a member
 * of it.
 */
public class MomentPlugin {
}
