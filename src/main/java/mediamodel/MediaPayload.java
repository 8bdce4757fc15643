/*
 * A mutable holder for one media item: an optional boxed id, a name, pixel size, raw bytes and a
 * duration. Plain getters and setters sit over public fields.
 */
package mediamodel;

public class MediaPayload {
    /**
     * The id is a boxed Long, so it may be null, while the other numeric fields default to zero.
     */
    public Long mediaId;
    public String name;
    public int width;
    public int height;
    /**
     * The array is stored and returned by reference in the constructor, getter and setter, so a
     * change made through any holder shows up in all of them.
     */
    public byte[] payload;
    public long duration;

    public MediaPayload() {
    }

    public MediaPayload(Long mediaId, String name, int width, int height, byte[] payload, long duration) {
        this.mediaId = mediaId;
        this.name = name;
        this.width = width;
        this.height = height;
        this.payload = payload;
        this.duration = duration;
    }

    public byte[] getPayload() {
        return payload;
    }

    public Long getMediaId() {
        return mediaId;
    }

    public long getDuration() {
        return duration;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
