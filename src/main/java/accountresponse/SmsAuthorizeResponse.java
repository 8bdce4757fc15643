package accountresponse;

import java.io.Serializable;

/** Reply of an SMS-code authorisation. */
public class SmsAuthorizeResponse implements Serializable {
}
