package downloadservice;

/** The app's download service, which download engines hand their tasks to. */
public interface DownloadService {
}
