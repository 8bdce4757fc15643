package model;

/** The account a login page collected: the mail account and its password. */
public class LoginAccountParams {
    public String mLoginMailAccount;
    public String mLoginPassword;
    /** Whether the account was typed as a phone number. */
    public boolean mCurrentPhoneInput;
}
