package accountresponse;

import java.io.Serializable;

/** Reply with the phone bound to the account. */
public class PhoneInfoResponse implements Serializable {
}
