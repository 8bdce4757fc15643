/*
 * Implements MessageGroupService by forwarding each call to a MessageGroupPlugin. Reactive methods
 * take the Single from createProxyHolder and flatMap it into a small invoker Function holding the
 * captured arguments, so the plugin call runs only once the plugin instance is emitted. The two
 * synchronous getters get the plugin from FactoryHolder directly, log when the IM plugin is not
 * yet loaded, and call it anyway. openGroupChat hands a CacheStats object to
 * IMPluginManager.subscribePluginWithBiz. createProxyHolder has its own patch hook, so a patch
 * there redirects every reactive method at once.
 */
package app.messagegroup.share;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.factory.FactoryHolder;
import groupinfo.GroupDetail;
import entity.GroupInfo;
import im.group.GroupJoinResult;
import im.group.GroupSnapshot;
import messagegroup.MessageGroupService;
import im.plugin.IMPluginManager;
import im.plugin.PluginLog;
import im.plugin.ImPluginManager;
import snapshot.SnapshotOption;
import util.StringUtils;

import java.util.List;

public class MessageGroupPluginImpl implements MessageGroupService {
    // Every method first offers the call to the hot-patch hook and only runs its own body when no patch applies
    public final io.reactivex.Single<MessageGroupPlugin> createProxyHolder() {
        // A new Single is requested from IMPluginManager on each call, and every reactive method
        // below builds on it, so the plugin instance becomes the argument of each invoker's apply.
        Object apply = PatchProxy.apply(this, MessageGroupPluginImpl.class, "1");
        // PatchProxyResult.class marks "no patch"; any other returned object is taken as the
        // patched result and cast to Single.
        return apply != PatchProxyResult.class ? (io.reactivex.Single) apply : IMPluginManager.loadPluginObservable(MessageGroupPlugin.class);
    }

    @Override
    public boolean allowShowDialogWhereFeedAutoShareToWelviLio() {
        Object apply = PatchProxy.apply(this, MessageGroupPluginImpl.class, "16");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // The not-loaded check only writes a log entry; execution still falls through to the
        // FactoryHolder lookup below.
        if (!ImPluginManager.isImPluginLoaded()) {
            PluginLog.logPluginNotLoaded("MessageGroupPlugin", "allowShowDialogWhereFeedAutoShareToWelviLio");
        }
        return ((MessageGroupPlugin) FactoryHolder.get(1577376515)).allowShowDialogWhereFeedAutoShareToWelviLio();
    }

    @Override
    public io.reactivex.Observable<Integer> fetchGroupStatus(@androidx.annotation.NonNull String groupId) {
        // The result is an Observable, so the plugin Single is bridged with flatMapObservable and
        // the Integer values come from the plugin's own stream.
        Object applyOneRefs = PatchProxy.applyOneRefs(groupId, this, MessageGroupPluginImpl.class, "15");
        // Methods returning io.reactivex.Observable chain with o, and those returning io.reactivex.Single chain with m. The
        // pairing is consistent across this class.
        return applyOneRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyOneRefs : createProxyHolder().flatMapObservable(new FetchGroupStatusInvoker(groupId));
    }

    @Override
    public io.reactivex.Single<GroupInfo> getGroupInfo(String groupId) {
        // The result is a Single, so flatMap is used, and the stream ends with the plugin's one
        // GroupInfo or its error.
        Object applyOneRefs = PatchProxy.applyOneRefs(groupId, this, MessageGroupPluginImpl.class, "5");
        return applyOneRefs != PatchProxyResult.class ? (io.reactivex.Single) applyOneRefs : createProxyHolder().flatMap(new GetGroupInfoInvoker(groupId));
    }

    @Override
    @androidx.annotation.NonNull
    public String getGroupHeaderUrl(String groupId) {
        Object applyOneRefs = PatchProxy.applyOneRefs(groupId, this, MessageGroupPluginImpl.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // This is the same log-only guard as in allowShowDialogWhereFeedAutoShareToWelviLio: the
        // FactoryHolder plugin is still called when the IM plugin is not loaded.
        if (!ImPluginManager.isImPluginLoaded()) {
            PluginLog.logPluginNotLoaded("MessageGroupPlugin", "getGroupHeaderUrl");
        }
        // The plugin's value passes through StringUtils.emptyIfNull before it is returned under
        // the @NonNull annotation.
        return StringUtils.emptyIfNull(((MessageGroupPlugin) FactoryHolder.get(1577376515)).getGroupHeaderUrl(groupId));
    }

    @Override
    public io.reactivex.Observable<?> queryGroupMember(@androidx.annotation.NonNull String groupId, int type) {
        // applyObjectInt matches the (String, int) parameter shape and takes the int as a
        // primitive.
        Object applyObjectInt = PatchProxy.applyObjectInt(MessageGroupPluginImpl.class, "13", this, groupId, type);
        return applyObjectInt != PatchProxyResult.class ? (io.reactivex.Observable) applyObjectInt : createProxyHolder().flatMapObservable(new QueryGroupMemberInvoker(groupId, type));
    }

    @Override
    public io.reactivex.Single<Object> queryGroupUsers(@androidx.annotation.NonNull String groupId, List<String> userIds) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(groupId, userIds, this, MessageGroupPluginImpl.class, "22");
        return applyTwoRefs != PatchProxyResult.class ? (io.reactivex.Single) applyTwoRefs : createProxyHolder().flatMap(new QueryGroupUsersFunction(groupId, userIds));
    }

    @Override
    public io.reactivex.Observable<Object> queryGroupMemberIds(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull List<Integer> ids) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(groupId, ids, this, MessageGroupPluginImpl.class, "20");
        return applyTwoRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyTwoRefs : createProxyHolder().flatMapObservable(new KrnInitCommonParams(groupId, ids));
    }

    @Override
    public io.reactivex.Observable<Boolean> updateGroupSetting(@androidx.annotation.NonNull String groupId, boolean enabled) {
        Object applyObjectBoolean = PatchProxy.applyObjectBoolean(MessageGroupPluginImpl.class, "12", this, groupId, enabled);
        return applyObjectBoolean != PatchProxyResult.class ? (io.reactivex.Observable) applyObjectBoolean : createProxyHolder().flatMapObservable(new ConversationStatusFunction(groupId, enabled));
    }

    @Override
    public io.reactivex.Observable<?> queryGroupFlag(@androidx.annotation.NonNull String groupId, boolean flag) {
        Object applyObjectBoolean = PatchProxy.applyObjectBoolean(MessageGroupPluginImpl.class, "14", this, groupId, flag);
        return applyObjectBoolean != PatchProxyResult.class ? (io.reactivex.Observable) applyObjectBoolean : createProxyHolder().flatMapObservable(new QueryGroupFlagInvoker(groupId, flag));
    }

    @Override
    public io.reactivex.Observable<GroupDetail> fetchGroupDetail(String groupId, String userId) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(groupId, userId, this, MessageGroupPluginImpl.class, "9");
        return applyTwoRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyTwoRefs : createProxyHolder().flatMapObservable(new FetchGroupDetailInvoker(groupId, userId));
    }

    @Override
    public io.reactivex.Observable<GroupJoinResult> fetchGroupMessages(@androidx.annotation.NonNull String groupId, long timestamp) {
        Object applyObjectLong = PatchProxy.applyObjectLong(MessageGroupPluginImpl.class, "23", this, groupId, timestamp);
        // applyObjectLong keeps the long timestamp primitive for the hook; the same value then
        // goes into FetchGroupMessagesInvoker.
        return applyObjectLong != PatchProxyResult.class ? (io.reactivex.Observable) applyObjectLong : createProxyHolder().flatMapObservable(new FetchGroupMessagesInvoker(groupId, timestamp));
    }

    @Override
    public io.reactivex.Observable<Boolean> updateGroupMembers(String groupId, int type, List<String> userIds) {
        Object applyObjectIntObject = PatchProxy.applyObjectIntObject(MessageGroupPluginImpl.class, "7", this, groupId, type, userIds);
        // applyObjectIntObject follows the argument order (String, int, List); the user-id list is
        // handed on as the same reference to UpdateGroupMembersInvoker.
        return applyObjectIntObject != PatchProxyResult.class ? (io.reactivex.Observable) applyObjectIntObject : createProxyHolder().flatMapObservable(new UpdateGroupMembersInvoker(groupId, type, userIds));
    }

    @Override
    public io.reactivex.Observable<Object> queryGroupMembersByIds(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull List<Integer> ids, int type) {
        Object applyObjectObjectInt = PatchProxy.applyObjectObjectInt(MessageGroupPluginImpl.class, "21", this, groupId, ids, type);
        return applyObjectObjectInt != PatchProxyResult.class ? (io.reactivex.Observable) applyObjectObjectInt : createProxyHolder().flatMapObservable(new KrnInitParams(groupId, ids, type));
    }

    @Override
    public io.reactivex.Observable<Boolean> setGroupMembers(String groupId, List<String> userIds, boolean flag) {
        Object applyObjectObjectBoolean = PatchProxy.applyObjectObjectBoolean(MessageGroupPluginImpl.class, "10", this, groupId, userIds, flag);
        return applyObjectObjectBoolean != PatchProxyResult.class ? (io.reactivex.Observable) applyObjectObjectBoolean : createProxyHolder().flatMapObservable(new ConversationQueryFunction(groupId, userIds, flag));
    }

    @Override
    public io.reactivex.Observable<String> queryGroupName(String groupId, String userId, String extra) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(groupId, userId, extra, this, MessageGroupPluginImpl.class, "4");
        return applyThreeRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyThreeRefs : createProxyHolder().flatMapObservable(new QueryGroupNameInvoker(groupId, userId, extra));
    }

    @Override
    public io.reactivex.Observable<Boolean> setGroupMessageEnabled(String groupId, long timestamp, boolean enabled, int type) {
        // isSupport is checked first, so the long, boolean and int arguments are boxed only when
        // patching is possible for this class; otherwise the call goes straight to the plugin.
        if (PatchProxy.isSupport(MessageGroupPluginImpl.class)) {
            Object applyFourRefs = PatchProxy.applyFourRefs(groupId, Long.valueOf(timestamp), Boolean.valueOf(enabled), Integer.valueOf(type), this, MessageGroupPluginImpl.class, "8");
            if (applyFourRefs != PatchProxyResult.class) {
                return (io.reactivex.Observable) applyFourRefs;
            }
        }
        return createProxyHolder().flatMapObservable(new SetGroupMessageEnabledInvoker(groupId, timestamp, enabled, type));
    }

    @Override
    public io.reactivex.Observable<Boolean> checkJoinGroup(@androidx.annotation.NonNull String groupId, @androidx.annotation.NonNull String userId, boolean flag, boolean extraFlag) {
        // Uses the same isSupport guard as setGroupMessageEnabled, so the two boolean flags are
        // boxed only when patching is possible.
        if (PatchProxy.isSupport(MessageGroupPluginImpl.class)) {
            Object applyFourRefs = PatchProxy.applyFourRefs(groupId, userId, Boolean.valueOf(flag), Boolean.valueOf(extraFlag), this, MessageGroupPluginImpl.class, "19");
            if (applyFourRefs != PatchProxyResult.class) {
                return (io.reactivex.Observable) applyFourRefs;
            }
        }
        // The fallback passes both ids and both flags, in order, to AnalyticsHub as the
        // flatMapObservable mapper.
        return createProxyHolder().flatMapObservable(new AnalyticsHub(groupId, userId, flag, extraFlag));
    }

    @Override
    public io.reactivex.Observable<GroupSnapshot> fetchGroupSnapshot(String groupId, String userId, String source, String extra) {
        Object applyFourRefs = PatchProxy.applyFourRefs(groupId, userId, source, extra, this, MessageGroupPluginImpl.class, "11");
        return applyFourRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyFourRefs : createProxyHolder().flatMapObservable(new GroupSnapshotInvoker(groupId, userId, source, extra));
    }

    @Override
    public io.reactivex.Observable<GroupSnapshot> queryGroupSnapshot(String groupId, String userId, String source, String extra) {
        // Takes the same arguments as fetchGroupSnapshot and differs only in patch key and mapper:
        // KrnHub here, GroupSnapshotInvoker there.
        Object applyFourRefs = PatchProxy.applyFourRefs(groupId, userId, source, extra, this, MessageGroupPluginImpl.class, "6");
        return applyFourRefs != PatchProxyResult.class ? (io.reactivex.Observable) applyFourRefs : createProxyHolder().flatMapObservable(new KrnHub(groupId, userId, source, extra));
    }

    @Override
    public void openGroupChat(GifshowActivity activity, String groupId, String groupName, int type, String extra) {
        // The whole-method hook receives all five arguments boxed in an array; when it reports the
        // call handled, nothing else runs, including the CacheStats construction.
        if (PatchProxy.isSupport(MessageGroupPluginImpl.class) && PatchProxy.applyVoid(new Object[]{activity, groupId, groupName, Integer.valueOf(type), extra}, this, MessageGroupPluginImpl.class, "17")) {
            return;
        }
        // CacheStats is built from all five arguments before the next two hooks, and both of them
        // receive it.
        CacheStats cacheStats = new CacheStats(activity, groupId, groupName, type, extra);
        // Two more hooks are tried in order: this class's hook for (activity, cacheStats), then
        // IMPluginManager's own hook for the exact subscribePluginWithBiz arguments below. The ||
        // short-circuits, so the second is consulted only when the first did not handle the call.
        if (PatchProxy.applyVoidTwoRefs(activity, cacheStats, this, MessageGroupPluginImpl.class, "2")
                || (PatchProxy.isSupport(IMPluginManager.class) && PatchProxy.applyVoidFourRefs(activity, MessageGroupPlugin.class, cacheStats, Boolean.FALSE, null, IMPluginManager.class, "12"))) {
            return;
        }
        // Runs only when no hook handled the call; the false argument matches the Boolean.FALSE
        // given to the IMPluginManager hook above.
        IMPluginManager.subscribePluginWithBiz(activity, MessageGroupPlugin.class, cacheStats, false);
    }

    @Override
    public io.reactivex.Observable<GroupSnapshot> loadGroupSnapshot(String groupId, String userId, SnapshotOption option, String source, int type, String extra) {
        if (PatchProxy.isSupport(MessageGroupPluginImpl.class)) {
            // Six arguments are packed into an Object[] with type boxed, guarded by isSupport like
            // the other methods with primitive arguments.
            Object apply = PatchProxy.apply(new Object[]{groupId, userId, option, source, Integer.valueOf(type), extra}, this, MessageGroupPluginImpl.class, "18");
            if (apply != PatchProxyResult.class) {
                return (io.reactivex.Observable) apply;
            }
        }
        return createProxyHolder().flatMapObservable(new LoadGroupSnapshotInvoker(groupId, userId, option, source, type, extra));
    }

    @Override
    public boolean isAvailable() {
        // Returns a constant true with no patch hook and no check of whether the IM plugin is
        // loaded.
        return true;
    }
}
