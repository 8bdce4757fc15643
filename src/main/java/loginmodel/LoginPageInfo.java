package loginmodel;

import java.io.Serializable;

/** Where a login page was asked from, and how it should start. */
public class LoginPageInfo implements Serializable {
    public int mLoginSource;
    public boolean mIsPasswordLogin;
    public String mSourcePageSessionId;
    /** The title the login page shows. */
    public String mLoginTitle;
}
