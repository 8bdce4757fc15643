package model;

/**
 * The urls of one share picture, tried in order until one loads.
 */
public class ShareImageRequest {
    public final String[] urls;

    public ShareImageRequest(String[] urls) {
        this.urls = urls;
    }
}
