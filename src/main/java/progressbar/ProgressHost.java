package progressbar;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for createSingleton(72089767): the CDN resource
 * downloader that the QR handler for test resources asks for.
 */
public class ProgressHost extends resource.ResourceDownloader {
}
