package accountresponse;

import java.io.Serializable;

/** Reply of a user-info sync. */
public class SyncUserInfoResponse implements Serializable {
}
