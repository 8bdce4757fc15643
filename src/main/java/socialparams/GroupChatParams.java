package socialparams;

/** The parameters of social.enterGroupChat: the group whose chat opens, and its name. */
public class GroupChatParams {
    public String groupId;
    public String groupName;
}
