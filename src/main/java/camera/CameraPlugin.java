package camera;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 719309381; nothing in the program calls a member
 * of it.
 */
public class CameraPlugin {
}
