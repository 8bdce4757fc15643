package accountresponse;

import java.io.Serializable;

/** Reply of an open-platform authorisation. */
public class AuthorizeResponse implements Serializable {
}
