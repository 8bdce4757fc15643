package downloadoption;

/** Options of a download started from a share; the share popups pass none. */
public class DownloadStartOptions {
}
