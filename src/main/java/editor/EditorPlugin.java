package editor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 298189683; nothing in the program calls a member
 * of it.
 */
public class EditorPlugin {
}
