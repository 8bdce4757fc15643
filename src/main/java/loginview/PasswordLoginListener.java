package loginview;

import com.kwai.llmerchant.login.LLPhoneLoginFragment;

/** Outcome of a password login on the phone screen; handled like an SMS-code login. */
public class PasswordLoginListener extends SmsLoginListener {
    public PasswordLoginListener(LLPhoneLoginFragment fragment) {
        super(fragment);
    }
}
