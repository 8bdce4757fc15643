package groupinfo;

import java.io.Serializable;

/** A group chat's details as one member sees them, read through the IM plugin. */
public class GroupDetail implements Serializable {
}
