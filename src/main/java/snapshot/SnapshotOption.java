package snapshot;

import java.io.Serializable;

/** How a group snapshot is loaded (what it includes), as the IM plugin reads it. */
public class SnapshotOption implements Serializable {
}
