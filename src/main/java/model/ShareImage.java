package model;

/** The picture of a share, by its CDN addresses (the first is used). */
public class ShareImage {
    public String[] imageUrls;
}
