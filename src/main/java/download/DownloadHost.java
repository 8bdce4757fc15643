package download;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createPlugin(-19178834); nothing in the program calls a member
 * of it.
 */
public class DownloadHost {
}
