package preload;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for IMPL_MAP id 1809775199; nothing in the program calls a member
 * of it.
 */
public class PreloadService {
}
