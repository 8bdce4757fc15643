package sharelog;

/** What a finished share logs: where it came from, how and what was shared, and by whom. */
public class ShareLog {
    public String source;
    public int shareMode;
    public int shareType;
    public String photoId;
    public String userId;
    public int contentType;
    public String expTag;

    @Override
    public String toString() {
        return "ShareLog{source=" + source + ", shareMode=" + shareMode + ", shareType=" + shareType
                + ", photoId=" + photoId + ", userId=" + userId + ", contentType=" + contentType
                + ", expTag=" + expTag + "}";
    }
}
