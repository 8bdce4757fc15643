package im.group;

import java.io.Serializable;

/** The outcome of joining a group chat, read through the IM plugin. */
public class GroupJoinResult implements Serializable {
}
