package accountresponse;

import java.io.Serializable;

/** Reply of a relation sync. */
public class SyncRelationResponse implements Serializable {
}
