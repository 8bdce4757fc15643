/*
 * Implements the GroupService operations for one app id. Apart from clearGroupCache, each
 * operation is an RxJava chain: a Callable or repository request produces the reply, and mappers
 * or doOnNext consumers turn it into results or update local storage. The outcome reaches the
 * caller's callback on the CALLBACK scheduler through small consumer objects and the error
 * consumers inherited from CallbackManager. Many commands go through runWithTimeout, which bounds
 * the Callable at ten seconds and passes on only results that ResultFilter accepts. The change
 * listener set by handleGroupPush is shared with that app's KwaiGroupObservables.
 */
package im.group;

import android.annotation.SuppressLint;

import callbacks.BaseCallback;
import callbacks.SuccessCallback;
import callback.ValueCallback;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.CallbackManager;
import com.kwai.imsdk.internal.util.CollectionUtils;
import executor.BackgroundExecutor;
import listcallbacks.ListCallback;
import logging.KwaiLogger;
import logging.LogTrace;
import entity.GroupInfo;
import entity.GroupMember;
import result.ImResult;
import support.ImSchedulers;
import timeutil.TimeUtil;
import types.GroupType;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class GroupManager extends CallbackManager implements GroupService {
    /**
     * Builds a GroupManager for an app id whenever the dispatcher asks for one. forApp goes
     * through this dispatcher rather than calling the constructor.
     */
    public static final BizDispatcher<GroupManager> dispatcher = new BizDispatcher<GroupManager>() {
        @Override
        public GroupManager create(String appId) {
            return new GroupManager(appId);
        }
    };

    /**
     * Selects the per-app KwaiGroupObservables, GroupCounter and ServiceHolder instances that the
     * operations and their helper objects use.
     */
    public final String appId;
    /**
     * Written by handleGroupPush and read by dispatchEvent. It stays null until a listener is
     * registered, and events dispatched before that are dropped.
     */
    public GroupChangeListener listener;

    public GroupManager(String appId) {
        this.appId = appId;
    }

    public static GroupManager forApp(String biz) {
        return dispatcher.get(biz);
    }

    @Override
    public void handleGroupPush(GroupChangeListener listener) {
        this.listener = listener;
        // The same listener is also stored on this app's repository, so changes reported from
        // there and from dispatchEvent reach one receiver. Registering again replaces it in both
        // places.
        KwaiGroupObservables.getInstance(appId).groupChangeListener = listener;
    }

    public void dispatchEvent(GroupInfo groupChangedContext) {
        // The field is read once into a local, so a listener replaced between the null check and
        // the call cannot cause a null dereference.
        GroupChangeListener current = listener;
        if (current != null) {
            current.onGroupChanged(groupChangedContext);
        }
    }

    @Override
    public void clearGroupCache(@androidx.annotation.NonNull final String groupId) {
        // Returns at once, and ClearGroupCacheTask does the work later on the background executor.
        // The caller gets no completion signal.
        BackgroundExecutor.getInstance().post(new ClearGroupCacheTask(this, groupId));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGroupList(ValueCallback<List<GroupInfoResult>> callback) {
        // The ten second timeout sits before flatMap, so it bounds only GroupListCallable, and
        // work in GroupListMapper is not timed. A timeout arrives at valueErrorConsumer as
        // TimeoutException. subscribeOn places the whole upstream on BACKGROUND wherever it
        // appears, while observeOn moves only the later steps to CALLBACK.
        io.reactivex.Observable.fromCallable(new GroupListCallable(this))
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .flatMap(new GroupListMapper(this))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new GroupListConsumer(callback), valueErrorConsumer(callback));

    }

    @Override
    public void syncAllGroups(SuccessCallback callback) {
        // Taken before the sync starts and handed to SyncCompleteAction together with the flag
        // true.
        long startTime = TimeUtil.now();
        // No subscribeOn is added here, so where the sync work runs is left to the observable that
        // the repository's syncAllGroups returns. doOnError and doOnComplete follow observeOn, so
        // they run on CALLBACK before the subscriber's handlers.
        KwaiGroupObservables.getInstance(appId).syncAllGroups(true)
                .observeOn(ImSchedulers.CALLBACK)
                .doOnError(new SyncErrorLogger(this, true))
                .doOnComplete(new SyncCompleteAction(this, true, startTime))
                .subscribe(new SuccessConsumer(callback), errorConsumer(callback));

    }

    @SuppressLint("CheckResult")
    @Override
    public void getAllGroups(ValueCallback<List<GroupInfoResult>> callback) {
        // Unlike getGroupList, this chain has no timeout, so a slow AllGroupsCallable delays the
        // callback without a time bound.
        io.reactivex.Observable.fromCallable(new AllGroupsCallable(this))
                .flatMap(new AllGroupsMapper(this))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new ListCallbackConsumer(callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void quitGroup(@androidx.annotation.NonNull String groupId, SuccessCallback callback) {

        // QuitGroupConsumer runs in doOnNext before observeOn, so it works on BACKGROUND and
        // finishes before SuccessConsumer calls the callback. A reply dropped by the filter skips
        // both.
        runWithTimeout(new QuitGroupCallable(this, groupId), callback)
                .doOnNext(new QuitGroupConsumer(this, groupId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessConsumer(callback), errorConsumer(callback));


    }

    @Override
    public void fetchGroupInfos(List<String> groupIds, ValueCallback<GroupSnapshot> callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // Passing null as the version is the only difference from queryGroupInfo, which uses the
        // same request and mapper classes.
        repo.wrapRequest(new GroupInfoRequestCallable(repo, groupIds, null))
                .flatMap(new GroupInfoMapper(repo))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new GroupSnapshotSuccessConsumer(callback), valueErrorConsumer(callback));
    }

    /**
     * The timeout of 10 * 1000 ms covers only the Callable. ResultFilter is built with the
     * caller's callback, and results it rejects are dropped; the chain then completes without
     * onNext. Callers subscribe with only onNext and onError handlers, so for a dropped result
     * neither their doOnNext step nor their success consumer runs.
     */
    public final <T> io.reactivex.Observable<ImResult<T>> runWithTimeout(Callable<ImResult<T>> query, final BaseCallback checker) {
        return io.reactivex.Observable.fromCallable(query)
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .filter(new ResultFilter(checker));
    }

    @SuppressLint("CheckResult")
    @Override
    public void dismissGroup(@androidx.annotation.NonNull String groupId, SuccessCallback callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // The flatMap step starts only after the wrapped dismiss request emits. Its inner
        // observable from GroupStatusUpdater is what SuccessConsumer and errorConsumer observe.
        repo.wrapRequest(new DismissGroupCallable(repo, groupId))
                .flatMap(new GroupStatusUpdater(repo, groupId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessConsumer(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMemberList(@androidx.annotation.NonNull final String groupId, ValueCallback<List<GroupMember>> callback) {
        // Captured before subscribing and handed to MemberListCompleteAction along with the group
        // id.
        final long startTime = TimeUtil.now();
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // doOnComplete and doOnError come after observeOn, so they run on CALLBACK.
        // MemberListErrorLogger sees an error before valueErrorConsumer reports it to the caller.
        io.reactivex.Observable.fromCallable(new MemberListCallable(repo, groupId))
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .flatMap(new GroupMembersQuery(repo, groupId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .doOnComplete(new MemberListCompleteAction(this, groupId, startTime))
                .doOnError(new MemberListErrorLogger(this, groupId))
                .subscribe(new ListCallbackConsumer(callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGroupMember(@androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final String memberId, final ValueCallback<GroupMember> callback) {
        // The callable and the mapper both receive groupId and memberId. The ten second timeout
        // bounds only GroupMemberCallable.
        io.reactivex.Observable.fromCallable(new GroupMemberCallable(this, groupId, memberId))
                .timeout(10 * 1000, TimeUnit.MILLISECONDS)
                .flatMap(new GroupMemberMapper(this, groupId, memberId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SingleResultConsumer(callback), valueErrorConsumer(callback));


    }

    @SuppressLint("CheckResult")
    @Override
    public void setGroupStatus(@androidx.annotation.NonNull final String groupId, final int groupStatus, SuccessCallback callback) {
        // SetGroupStatusConsumer handles an accepted reply on BACKGROUND, and this finishes before
        // SuccessNotifier calls onSuccess on CALLBACK.
        runWithTimeout(new SetGroupStatusCallable(this, groupId, groupStatus), callback)
                .doOnNext(new SetGroupStatusConsumer(this, groupId, groupStatus))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void markGroupRead(@androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final long hasReadSeqId, SuccessCallback callback) {
        // This chain has no doOnNext step, so an accepted reply only triggers onSuccess.
        runWithTimeout(new MarkReadCallable(this, groupId, hasReadSeqId), callback)
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));

    }

    @SuppressLint("CheckResult")
    @Override
    public void updateGroupSetting(@androidx.annotation.NonNull final String groupId, final int groupSetting, SuccessCallback callback) {
        // The group id and setting go to both the request and UpdateSettingConsumer. The consumer
        // runs only for replies that pass ResultFilter.
        runWithTimeout(new UpdateSettingCallable(this, groupId, groupSetting), callback)
                .doOnNext(new UpdateSettingConsumer(this, groupId, groupSetting))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void kickMember(@androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final String memberId, SuccessCallback callback) {
        // KickMemberConsumer runs after an accepted reply and before onSuccess. A timeout or a
        // rejected reply leaves it uncalled.
        runWithTimeout(new KickMemberCallable(this, groupId, memberId), callback)
                .doOnNext(new KickMemberConsumer(this, groupId, memberId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void renameGroup(@androidx.annotation.NonNull final String groupId, String name, SuccessCallback callback) {
        // The new name is sent through GroupSettingCallable and handed to RenameGroupConsumer once
        // the reply passes the filter.
        runWithTimeout(new GroupSettingCallable(this, groupId, name), callback)
                .doOnNext(new RenameGroupConsumer(this, groupId, name))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setGroupMute(@androidx.annotation.NonNull final String groupId, boolean isMute, SuccessCallback callback) {
        // Follows the same order as the other setters: timed request, filtered reply,
        // SetMuteConsumer on BACKGROUND, then onSuccess on CALLBACK.
        runWithTimeout(new SetMuteCallable(this, groupId, isMute), callback)
                .doOnNext(new SetMuteConsumer(this, groupId, isMute))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void transferOwner(@androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final String newOwnerId, SuccessCallback callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // The transfer goes through the repository's wrapRequest rather than runWithTimeout, so
        // this chain adds no timeout or ResultFilter. TransferOwnerMapper produces what follows
        // the reply.
        repo.wrapRequest(new TransferOwnerCallable(repo, groupId, newOwnerId))
                .flatMap(new TransferOwnerMapper(repo, groupId, newOwnerId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessConsumer(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGroupApplies(String groupId, int pageNum, ListCallback<List<GroupApply>> callback) {
        // A ListCallback serves as the filter's checker here. GroupAppliesSuccessConsumer delivers
        // the accepted reply to that same callback.
        runWithTimeout(new GroupAppliesCallable(this, groupId, pageNum), callback)
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new GroupAppliesSuccessConsumer(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setMemberRole(@androidx.annotation.NonNull final String groupId, final int memberId, SuccessCallback callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // The int memberId is passed unchanged to both SetMemberRoleCallable and
        // JoinPermissionUpdater.
        repo.wrapRequest(new SetMemberRoleCallable(repo, groupId, memberId))
                .flatMap(new JoinPermissionUpdater(repo, groupId, memberId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessConsumer(callback), errorConsumer(callback));

    }

    @SuppressLint("CheckResult")
    @Override
    public void setGroupTop(@androidx.annotation.NonNull final String groupId, boolean isTop, SuccessCallback callback) {
        runWithTimeout(new SetTopCallable(this, groupId, isTop), callback)
                .doOnNext(new SetTopConsumer(this, groupId, isTop))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setGroupAlias(@androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final String name, SuccessCallback callback) {
        // The alias goes to MemberSettingCallable for the request and to SetAliasConsumer for the
        // accepted reply.
        runWithTimeout(new MemberSettingCallable(this, groupId, name), callback)
                .doOnNext(new SetAliasConsumer(this, groupId, name))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));


    }

    @SuppressLint("CheckResult")
    @Override
    public void setGroupNotify(@androidx.annotation.NonNull final String groupId, boolean isNotify, SuccessCallback callback) {
        // Success is delivered through SuccessNotifier2 rather than SuccessNotifier. Both call
        // onSuccess when the callback is non-null.
        runWithTimeout(new SetNotifyCallable(this, groupId, isNotify), callback)
                .doOnNext(new SetNotifyConsumer(this, groupId, isNotify))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier2(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void queryGroupInfo(List<String> groupIds, String version, ValueCallback<GroupSnapshot> callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // Same chain as fetchGroupInfos, except that the caller's version string is passed to
        // GroupInfoRequestCallable.
        repo.wrapRequest(new GroupInfoRequestCallable(repo, groupIds, version))
                .flatMap(new GroupInfoMapper(repo))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new GroupSnapshotSuccessConsumer(callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGroupDetail(@androidx.annotation.NonNull final String groupId, final long lastMsgSeq, ValueCallback<GroupJoinResult> callback) {
        // GroupDetailMapper, built with lastMsgSeq, converts the accepted reply into the value
        // that ResultCallbackConsumer hands to the callback.
        runWithTimeout(new GroupDetailCallable(this, groupId, lastMsgSeq), callback)
                .map(new GroupDetailMapper(lastMsgSeq))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new ResultCallbackConsumer(callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void removeMembers(@androidx.annotation.NonNull final String groupId, final List<String> memIds, SuccessCallback callback) {
        // MembersRemoveConsumer passes the removed ids to GroupCounter on BACKGROUND before
        // onSuccess is called.
        runWithTimeout(new RemoveMembersCallable(this, groupId, memIds), callback)
                .doOnNext(new MembersRemoveConsumer(this, groupId, memIds))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void addAdmins(@androidx.annotation.NonNull final String groupId, final List<String> memIds, SuccessCallback callback) {
        // For a successful result, MembersAddConsumer passes these ids to
        // GroupCounter.updateMembers with true, the same call addMembers makes.
        runWithTimeout(new AddAdminsCallable(this, groupId, memIds), callback)
                .doOnNext(new MembersAddConsumer(this, groupId, memIds))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGroupInfoList(List<String> groupIds, boolean readLocalOnly, final ValueCallback<List<GroupInfo>> callback) {
        // Only null is rejected here. An empty list is not checked and runs the full query, and
        // with a null callback the rejection is silent.
        if (groupIds == null) {
            if (callback != null) {
                callback.onError(1004, "groupIds is empty");
            }
            return;
        }
        final long startTime = TimeUtil.now();
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // readLocalOnly picks GroupInfoQuery, which reads the local table, or
        // RemoteGroupInfoCallable. Both branches subscribe on BACKGROUND, so the rest of the chain
        // is shared.
        io.reactivex.Observable<List<GroupInfo>> observable = readLocalOnly ? io.reactivex.Observable.fromCallable(new GroupInfoQuery(repo, groupIds))
                .subscribeOn(ImSchedulers.BACKGROUND) : io.reactivex.Observable.fromCallable(new RemoteGroupInfoCallable(repo, groupIds))
                .subscribeOn(ImSchedulers.BACKGROUND);
        // GroupErrorLogger logs a failure before valueErrorConsumer reports it. GroupSyncConsumer
        // receives the ids and start time along with the callback.
        observable.observeOn(ImSchedulers.CALLBACK)
                .doOnError(new GroupErrorLogger(this, groupIds))
                .subscribe(new GroupSyncConsumer(this, groupIds, startTime, callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getGroupsByIds(List<String> groupIds, boolean readLocalOnly, final ValueCallback<List<GroupInfoResult>> callback) {
        // Same null check as getGroupInfoList, with the same code 1004 and message.
        if (groupIds == null) {
            if (callback != null) {
                callback.onError(1004, "groupIds is empty");
            }
            return;
        }
        final long startTime = TimeUtil.now();
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        io.reactivex.Observable<List<GroupInfoResult>> observable;
        if (readLocalOnly) {
            // The local branch builds its results with LocalGroupResultCallable and writes no
            // trace log.
            observable = io.reactivex.Observable.fromCallable(new LocalGroupResultCallable(repo, groupIds))
                    .subscribeOn(ImSchedulers.BACKGROUND);
        } else {
            // Only the remote branch logs the requested ids, at the start of the trace.
            LogTrace trace = new LogTrace("KwaiGroupObservables#getLocalGroupGeneralInfo");
            KwaiLogger.info(trace.begin() + " groupIds " + CollectionUtils.toLogString(groupIds));
            // RemoteGroupInfoCallable fetches the groups from the server; GroupResultMapper turns
            // them into the results.
            observable = io.reactivex.Observable.fromCallable(new RemoteGroupInfoCallable(repo, groupIds))
                    .flatMap(new GroupResultMapper(repo))
                    .subscribeOn(ImSchedulers.BACKGROUND);
        }
        // MemberCountErrorLogger runs on CALLBACK before valueErrorConsumer. ListSyncConsumer
        // receives the ids and the start time.
        observable.observeOn(ImSchedulers.CALLBACK)
                .doOnError(new MemberCountErrorLogger(this, groupIds))
                .subscribe(new ListSyncConsumer(this, groupIds, startTime, callback), valueErrorConsumer(callback));

    }


    @SuppressLint("CheckResult")
    @Override
    public void getMemberSince(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull long version, int direction, SuccessCallback callback) {
        // The version and direction are only forwarded to MemberSinceCallable. There is no
        // doOnNext step.
        runWithTimeout(new MemberSinceCallable(this, groupId, version, direction), callback)
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateMemberList(@androidx.annotation.NonNull String groupId, int updateType, @androidx.annotation.NonNull List<String> userList, SuccessCallback callback) {
        // updateType goes only to the request. UpdateMemberListConsumer receives the group id and
        // user list but not the type.
        runWithTimeout(new UpdateMemberListCallable(this, groupId, updateType, userList), callback)
                .doOnNext(new UpdateMemberListConsumer(this, groupId, userList))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void ackGroupMessage(long seq, @androidx.annotation.NonNull String seqMin, int targetType, SuccessCallback callback) {
        // The acknowledgement reply is filtered, and an accepted reply leads only to onSuccess.
        runWithTimeout(new AckMessageCallable(this, seq, seqMin, targetType), callback)
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void searchGroups(@androidx.annotation.NonNull String groupId, String publicGroupId, int target, final ListCallback<List<GroupJoinResult>> callback) {
        // SearchGroupsMapper, built with the searched groupId, maps the accepted reply before
        // SearchGroupsSuccessConsumer passes it to the ListCallback.
        runWithTimeout(new SearchGroupsCallable(this, groupId, publicGroupId, target), callback)
                .map(new SearchGroupsMapper(groupId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SearchGroupsSuccessConsumer(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void addMembers(@androidx.annotation.NonNull final String groupId, final List<String> userIds, boolean reason, SuccessCallback callback) {
        // The reason flag goes only to the request. On success, MembersAddConsumer passes userIds
        // to GroupCounter as added.
        runWithTimeout(new AddMembersCallable(this, groupId, userIds, reason), callback)
                .doOnNext(new MembersAddConsumer(this, groupId, userIds))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setMemberNotify(@androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final String userId, boolean isNotify, boolean setTop, SuccessCallback callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // Both isNotify and setTop go to MemberNotifyCallable, while MemberNotifyMapper receives
        // only the group and user ids.
        repo.wrapRequest(new MemberNotifyCallable(repo, groupId, userId, isNotify, setTop))
                .flatMap(new MemberNotifyMapper(repo, groupId, userId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessConsumer(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void inviteMembers(@androidx.annotation.NonNull final String groupId, List<String> userIds, String reason, boolean safeCheck, ValueCallback<Integer> callback) {
        // InviteMembersConsumer gets only the group id. The Integer that reaches the callback is
        // delivered by MemberCountSuccessConsumer.
        runWithTimeout(new InviteMembersCallable(this, groupId, userIds, reason, safeCheck), callback)
                .doOnNext(new InviteMembersConsumer(this, groupId))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new MemberCountSuccessConsumer(callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setGroupPermission(boolean writeLocal, @androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final String permission, final long permissionSequence, SuccessCallback callback) {

        // The callable and SetPermissionConsumer take the same values in different parameter
        // orders. Any change to either signature must keep these two calls aligned.
        runWithTimeout(new SetPermissionCallable(this, writeLocal, groupId, permission, permissionSequence), callback)
                .doOnNext(new SetPermissionConsumer(this, permission, groupId, writeLocal, permissionSequence))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void getMemberCount(@androidx.annotation.NonNull String groupId, String Accurate, int source, String callId, ValueCallback<Integer> callback) {
        KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // UnreadCountMapper.INSTANCE is one shared mapper used for every call. The request goes
        // through wrapRequest, and this chain adds no timeout.
        repo.wrapRequest(new MemberCountCallable(repo, groupId, Accurate, source, callId))
                .flatMap(UnreadCountMapper.INSTANCE)
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new MemberCountSuccessConsumer(callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void joinGroup(@androidx.annotation.NonNull final String groupId, @androidx.annotation.NonNull final long startTime, int direction, SuccessCallback callback, String reason, boolean isPublic) {

        // This startTime comes from the caller and is only forwarded to JoinRequestCallable
        // together with direction, reason and isPublic.
        runWithTimeout(new JoinRequestCallable(this, groupId, startTime, direction, reason, isPublic), callback)
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessNotifier(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void createGroup(@androidx.annotation.NonNull String groupId, String ownerId, String groupName, GroupType groupType, String description, String avatarUrl, SuccessCallback callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // CreateGroupMapper receives the same creation values as the request but in a different
        // order, so both argument lists must be kept in step.
        repo.wrapRequest(new CreateGroupCallable(repo, groupId, ownerId, groupName, groupType, description, avatarUrl))
                .flatMap(new CreateGroupMapper(repo, groupId, ownerId, groupName, description, groupType, avatarUrl))
                .subscribeOn(ImSchedulers.BACKGROUND)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new SuccessConsumer(callback), errorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void createGroupWithMembers(List<String> userIds, String ownerId, String groupName, GroupType groupType, String description, int joinType, String groupId, List<ParcelableIdItem> members, ValueCallback<GroupSnapshot> callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        // Passing null as the avatar is the only difference from createGroupWithAvatar. No
        // subscribeOn is added, so threading before CALLBACK is left to repository.createGroup.
        repo.createGroup(userIds, null, ownerId, groupName, groupType, description, joinType, groupId, members)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new GroupSnapshotSuccessConsumer(callback), valueErrorConsumer(callback));
    }

    @SuppressLint("CheckResult")
    @Override
    public void createGroupWithAvatar(List<String> userIds, String avatarUrl, String ownerId, String groupName, GroupType groupType, String description, int joinType, String groupId, List<ParcelableIdItem> members, ValueCallback<GroupSnapshot> callback) {
        final KwaiGroupObservables repo = KwaiGroupObservables.getInstance(appId);
        repo.createGroup(userIds, avatarUrl, ownerId, groupName, groupType, description, joinType, groupId, members)
                .observeOn(ImSchedulers.CALLBACK)
                .subscribe(new GroupSnapshotSuccessConsumer(callback), valueErrorConsumer(callback));
    }
}
