package accountresponse;

import java.io.Serializable;

/** Reply of the anti-spam check before a password reset. */
public class ResetAntispamResponse implements Serializable {
}
