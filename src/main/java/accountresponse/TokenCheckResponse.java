package accountresponse;

import java.io.Serializable;

/** Reply of a token check. */
public class TokenCheckResponse implements Serializable {
}
