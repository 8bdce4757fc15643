/*
 * Every Observable method here completes at once without emitting an item, so a subscriber's
 * onNext never runs and only onComplete does. getGroupInfo and queryGroupUsers instead return a
 * Single that fails with NoSuchElementException, so only onError runs. The availability and
 * readiness checks report true, so callers that gate on them go on to these empty results.
 */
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
    public io.reactivex.Observable<java.lang.Boolean> checkJoinGroup(java.lang.String groupId, java.lang.String userId, boolean flag, boolean extraFlag) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<groupinfo.GroupDetail> fetchGroupDetail(java.lang.String groupId, java.lang.String userId) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<im.group.GroupJoinResult> fetchGroupMessages(java.lang.String groupId, long timestamp) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<im.group.GroupSnapshot> fetchGroupSnapshot(java.lang.String groupId, java.lang.String userId, java.lang.String source, java.lang.String extra) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Integer> fetchGroupStatus(java.lang.String groupId) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public java.lang.String getGroupHeaderUrl(java.lang.String groupId) {
        return "";
    }

    @Override
    public io.reactivex.Single<entity.GroupInfo> getGroupInfo(java.lang.String groupId) {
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
    public io.reactivex.Observable<im.group.GroupSnapshot> loadGroupSnapshot(java.lang.String groupId, java.lang.String userId, snapshot.SnapshotOption option, java.lang.String source, int type, java.lang.String extra) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public void openGroupChat(com.velbeno.gifshow.activity.GifshowActivity activity, java.lang.String groupId, java.lang.String groupName, int type, java.lang.String extra) {
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> queryConversationStatus(java.lang.String groupId, boolean enabled) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> queryConversations(java.lang.String groupId, java.util.List userIds, boolean flag) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<?> queryGroupFlag(java.lang.String groupId, boolean flag) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> queryGroupMemberIds(java.lang.String groupId, java.util.List<java.lang.Integer> ids) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<?> queryGroupMember(java.lang.String groupId, int type) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Object> queryGroupMembersByIds(java.lang.String groupId, java.util.List<java.lang.Integer> ids, int type) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.String> queryGroupName(java.lang.String groupId, java.lang.String userId, java.lang.String extra) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<im.group.GroupSnapshot> queryGroupSnapshot(java.lang.String groupId, java.lang.String userId, java.lang.String source, java.lang.String extra) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Single<java.lang.Object> queryGroupUsers(java.lang.String groupId, java.util.List<java.lang.String> userIds) {
        return io.reactivex.Single.error(new java.util.NoSuchElementException("queryGroupUsers: no IM data here"));
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> setGroupMembers(java.lang.String groupId, java.util.List<java.lang.String> userIds, boolean flag) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> setGroupMessageEnabled(java.lang.String groupId, long timestamp, boolean enabled, int type) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> updateGroupMembers(java.lang.String groupId, int type, java.util.List<java.lang.String> userIds) {
        return io.reactivex.Observable.empty();
    }

    @Override
    public io.reactivex.Observable<java.lang.Boolean> updateGroupSetting(java.lang.String groupId, boolean enabled) {
        return io.reactivex.Observable.empty();
    }
}
