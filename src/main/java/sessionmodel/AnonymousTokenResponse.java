package sessionmodel;

import java.io.Serializable;

/** Reply with a token for a logged-out device. */
public class AnonymousTokenResponse implements Serializable {
}
