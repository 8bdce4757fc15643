package resource;

/**
 * A resource that is fetched from the CDN on demand (an AR activity's model, for instance): its
 * name, which is also the files folder it lands in, and the address it is fetched from.
 */
public interface DownloadableResource {
    String getResourceName();

    String getDownloadUrl();
}
