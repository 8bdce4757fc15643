package upload;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -138144527; nothing in the program calls a member
 * of it.
 */
public class UploadProvider {
}
