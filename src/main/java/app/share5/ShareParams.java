package app.share5;

import java.util.List;

/** What a link or mini-program share shows: title, description, source, icon, link and images. */
public class ShareParams {
    public String mTitle;
    public String mDesc;
    public String mSourceName;
    public String mIconUrl;
    public String mUrl;
    public List<String> mImageUrls;
}
