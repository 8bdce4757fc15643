package file;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for SINGLETON_MAP id 987507263; nothing in the program calls a member
 * of it.
 */
public class FileManager {
}
