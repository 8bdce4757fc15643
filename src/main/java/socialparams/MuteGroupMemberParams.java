package socialparams;

/** The parameters of a social bridge call (chat.social MessageApi, GroupMemberApi, OnlineStatusApi, BlacklistApi); the program reads none of them. */
public class MuteGroupMemberParams {
}
