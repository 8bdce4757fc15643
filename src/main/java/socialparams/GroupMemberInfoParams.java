package socialparams;

/** The parameters of social.getGroupMemberInfo: the group, the member and the IM business (none: the main one). */
public class GroupMemberInfoParams {
    public String groupId;
    public String userId;
    public String subBiz;
}
