/*
 * Mutable holder of the account the flow starts with. The string fields start empty rather than
 * null.
 */
package forget;

import callback.ActivityResultListener;

/** The account the forgot-password flow starts with, and who hears how it ended. */
public class ForgetPasswordParams {
    public String mPhone = "";
    public String mCountryCode = "";
    public String mMail = "";
    public boolean mPhoneAccount;
    public ActivityResultListener mResultListener;

    /**
     * Stores the values as given, so a null argument replaces the empty default.
     */
    public void setAccountInfo(String phone, String countryCode, String mail, boolean phoneAccount) {
        this.mPhone = phone;
        this.mCountryCode = countryCode;
        this.mMail = mail;
        this.mPhoneAccount = phoneAccount;
    }

    /**
     * The listener stays null until this is called.
     */
    public void setResultListener(ActivityResultListener listener) {
        this.mResultListener = listener;
    }
}
