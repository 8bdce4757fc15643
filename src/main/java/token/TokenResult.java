package token;

/**
 * A share token as the share code keeps it: the token texts (ServiceHolder, which
 * ShareHelper.shareWithToken takes) with the service's result code and the token key.
 */
public class TokenResult extends ServiceHolder {
    public int mResult;
    public String mKey;
}
