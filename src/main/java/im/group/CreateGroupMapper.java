/*
 * Takes the Group.Create result, writes a GroupInfo row holding the group's id, name and owner to
 * the biz's IM database, records the owner as a member through GroupCounter, and then emits true
 * once.
 */
package im.group;

import biz.GroupCounter;
import entity.GroupInfo;
import mitedex.UserImDatabase;
import protos.GroupProtos;
import result.ImResult;
import types.GroupType;

import java.util.Collections;

/**
 * Stores the created group (its name and owner, the owner as its member) and gives true. The
 * answer's first group id, when there is one, is the group's id.
 */
public final class CreateGroupMapper implements io.reactivex.functions.Function<ImResult<GroupProtos.GroupResponse>, io.reactivex.Observable<Boolean>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final String ownerId;
    public final String groupName;
    public final String description;
    public final GroupType groupType;
    public final String avatarUrl;

    public CreateGroupMapper(KwaiGroupObservables repository, String groupId, String ownerId, String groupName,
            String description, GroupType groupType, String avatarUrl) {
        this.repository = repository;
        this.groupId = groupId;
        this.ownerId = ownerId;
        this.groupName = groupName;
        this.description = description;
        this.groupType = groupType;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public io.reactivex.Observable<Boolean> apply(ImResult<GroupProtos.GroupResponse> result) {
        // getData() may be null, so the id choice below checks it before reading groupIds.
        GroupProtos.GroupResponse answer = result.getData();
        GroupInfo info = new GroupInfo();
        // The answer's first group id wins; with no data or an empty groupIds the id passed in is
        // used, e.g. groupIds {"g2"} stores "g2" even when groupId was "g1".
        info.mGroupId = answer != null && answer.groupIds.length > 0 ? answer.groupIds[0] : groupId;
        info.mGroupName = groupName;
        info.mOwnerId = ownerId;
        // In greenDAO, insertOrReplace overwrites a row with the same primary key instead of
        // failing on it.
        UserImDatabase.getInstance(repository.biz).getGroupInfoDao().insertOrReplace(info);
        // The member update uses info.mGroupId, so it names the same id just stored, with the
        // owner as a one-element member list.
        GroupCounter.getInstance(repository.biz).updateMembers(info.mGroupId, true, Collections.singletonList(ownerId));
        // Emits the single value true and then completes.
        return io.reactivex.Observable.just(true);
    }
}
