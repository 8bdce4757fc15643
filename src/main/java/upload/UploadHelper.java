package upload;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -854594802; nothing in the program calls a member
 * of it.
 */
public class UploadHelper {
}
