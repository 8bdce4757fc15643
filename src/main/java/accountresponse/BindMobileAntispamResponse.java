package accountresponse;

import java.io.Serializable;

/** Reply of the anti-spam check before binding a phone. */
public class BindMobileAntispamResponse implements Serializable {
}
