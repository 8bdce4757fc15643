package resource;

import java.io.File;

import env.AppEnvironment;

/**
 * A resource that is fetched from the CDN on demand (an AR activity's model, for instance): its
 * name, which is also the files folder it lands in, and the address it is fetched from.
 */
public interface DownloadableResource {
    String getResourceName();

    String getDownloadUrl();

    /** Whether its files folder already holds the fetched file. */
    default boolean isDownloaded() {
        String[] files = new File(AppEnvironment.getAppContext().getFilesDir(), getResourceName()).list();
        return files != null && files.length > 0;
    }
}
