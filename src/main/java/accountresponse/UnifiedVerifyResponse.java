package accountresponse;

import java.io.Serializable;

/** Reply of the unified identity verification. */
public class UnifiedVerifyResponse implements Serializable {
}
