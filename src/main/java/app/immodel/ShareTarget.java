package app.immodel;

import com.kwai.feature.api.social.message.imshare.model.ShareIMInfo;

/**
 * One IM contact or group the share panel offers as a head entry, as the IM service lists it, with
 * the recommendation data (llsid, transaction) that the share log records.
 */
public class ShareTarget {
    public String id;
    public String name;
    public String headUri;
    public boolean isOnline;
    public String onlineStatusText;
    /** 3 and 4 are group kinds. */
    public int groupType;
    public ShareIMInfo shareIMInfo = new ShareIMInfo();
    public String llsId;
    /** The recommendation refresh this target list came from. */
    public String transactionId;
    public boolean isLLSidCache;
    /** Extra log as JSON text, may be null. */
    public String extraLog;
}
