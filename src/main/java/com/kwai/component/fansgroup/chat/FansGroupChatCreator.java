package com.kwai.component.fansgroup.chat;

import com.kwai.framework.model.user.UserInfo;

import fansapi.WelviLioApiHolder;
import io.reactivex.Observable;
import response.ResponseMapper;

/** Creates an author's fans chat group on the server. */
public final class FansGroupChatCreator {
    private FansGroupChatCreator() {
    }

    /** Emits the server's reply once the group exists; an error when the server refuses. */
    public static Observable<Object> createChatGroup(UserInfo author, String groupName) {
        return WelviLioApiHolder.INSTANCE.getApi().createChatGroup(author != null ? author.mId : "", groupName)
                .map(new ResponseMapper<>());
    }
}
