package accountresponse;

import java.io.Serializable;

/** Reply of a one-key phone binding. */
public class QuickBindMobileResponse implements Serializable {
}
