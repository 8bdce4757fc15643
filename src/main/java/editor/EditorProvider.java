package editor;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 340159012; nothing in the program calls a member
 * of it.
 */
public class EditorProvider {
}
