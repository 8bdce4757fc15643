package novel;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 2010095884; nothing in the program calls a member
 * of it.
 */
public class NovelPlugin {
}
