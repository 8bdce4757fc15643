package token;

/** The texts of a share token: the share message and the optional download message. */
public class ServiceHolder {
    public String mShareMessage;
    public String mDownloadMessage;
}
