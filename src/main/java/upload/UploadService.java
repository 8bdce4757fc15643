package upload;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id 381021079; nothing in the program calls a member
 * of it.
 */
public class UploadService {
}
