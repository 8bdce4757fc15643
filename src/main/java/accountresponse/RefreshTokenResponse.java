package accountresponse;

import java.io.Serializable;

/** Reply of a token refresh. */
public class RefreshTokenResponse implements Serializable {
}
