package app.share.info;

/** A share as the share handlers receive it. */
public class ShareInfo {
    /** The content to share. */
    public static class Content {
    }
}
