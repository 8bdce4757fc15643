package implugin;

/**
 * Stand-in for the IM plugin's group-chat service (the plugin is downloaded at run time and no
 * registry serves it). It has no IM server and no groups: queries give nothing or fail with no
 * such group, changes and pages do nothing.
 */
public class MessageGroupPluginStandIn implements app.messagegroup.share.MessageGroupPlugin {
    @Override
    public boolean allowShowDialogWhereFeedAutoShareToWelviLio() {
        return true;
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> checkJoinGroup(java.lang.String a0, java.lang.String a1, boolean a2, boolean a3) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<groupinfo.GroupDetail> fetchGroupDetail(java.lang.String a0, java.lang.String a1) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<im.group.GroupJoinResult> fetchGroupMessages(java.lang.String a0, long a1) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<im.group.GroupSnapshot> fetchGroupSnapshot(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Integer> fetchGroupStatus(java.lang.String a0) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public java.lang.String getGroupHeaderUrl(java.lang.String a0) {
        return "";
    }

    @Override
    public io.reactivex.Single<entity.GroupInfo> getGroupInfo(java.lang.String a0) {
        return io.reactivex.Single.error(new java.util.NoSuchElementException("getGroupInfo: no IM data here"));
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public io.reactivex.Observable<im.group.GroupSnapshot> loadGroupSnapshot(java.lang.String a0, java.lang.String a1, snapshot.SnapshotOption a2, java.lang.String a3, int a4, java.lang.String a5) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void openGroupChat(com.velbeno.gifshow.activity.GifshowActivity a0, java.lang.String a1, java.lang.String a2, int a3, java.lang.String a4) {
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> queryConversationStatus(java.lang.String a0, boolean a1) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> queryConversations(java.lang.String a0, java.util.List a1, boolean a2) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<?> queryGroupFlag(java.lang.String a0, boolean a1) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> queryGroupMemberIds(java.lang.String a0, java.util.List<java.lang.Integer> a1) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<?> queryGroupMember(java.lang.String a0, int a1) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> queryGroupMembersByIds(java.lang.String a0, java.util.List<java.lang.Integer> a1, int a2) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.String> queryGroupName(java.lang.String a0, java.lang.String a1, java.lang.String a2) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<im.group.GroupSnapshot> queryGroupSnapshot(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Single<java.lang.Object> queryGroupUsers(java.lang.String a0, java.util.List<java.lang.String> a1) {
        return io.reactivex.Single.error(new java.util.NoSuchElementException("queryGroupUsers: no IM data here"));
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> setGroupMembers(java.lang.String a0, java.util.List<java.lang.String> a1, boolean a2) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> setGroupMessageEnabled(java.lang.String a0, long a1, boolean a2, int a3) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> updateGroupMembers(java.lang.String a0, int a1, java.util.List<java.lang.String> a2) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> updateGroupSetting(java.lang.String a0, boolean a1) {
        return io.reactivex.Observable.empty();
    }
}
