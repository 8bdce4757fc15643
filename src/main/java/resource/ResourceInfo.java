package resource;

/**
 * A resource to be fetched from the CDN, e.g. "a.png".
 */
public class ResourceInfo {
    private final String resourceId;

    public ResourceInfo(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }
}
