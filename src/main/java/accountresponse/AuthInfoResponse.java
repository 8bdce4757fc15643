package accountresponse;

import java.io.Serializable;

/** Reply of the open-platform auth-info call. */
public class AuthInfoResponse implements Serializable {
}
