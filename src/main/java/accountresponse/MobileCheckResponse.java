package accountresponse;

import java.io.Serializable;

/** Reply of a phone-number check. */
public class MobileCheckResponse implements Serializable {
}
