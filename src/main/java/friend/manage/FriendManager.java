/*
 * Holds the friend-management switch and an optional stream of per-user follow snapshots.
 * isManageFriendsEnabled reads a JSON config string from PrefsHolder and also consults an
 * analytics flag. emitAction pushes FriendUserState values into actionSubject, and nothing is
 * delivered while that field is null. Both methods first offer the call to a PatchProxy hook whose
 * non-sentinel result replaces the rest of the body.
 */
package friend.manage;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import analytics.AnalyticsHub;

import app.task3.TaskManager;

import jsonstore.JsonCacheStore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.subjects.Subject;

import prefs.PrefsHolder;

import relation.SocialRelationConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFriendManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FriendManager.kt\ncom/velbeno/gifshow/relation/friend/manage/FriendManager\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,115:1\n1#2:116\n*E\n")
public class FriendManager extends TaskManager {

    /**
     * Public and nullable; it is never assigned here, so it has to be set from outside before
     * emitAction delivers anything.
     */
    @Nullable
    public Subject<FriendUserState> actionSubject;

    public FriendManager() {
        super(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    @NotNull
    public FriendManager getSelf() {
        return this;
    }

    public final boolean isManageFriendsEnabled() {
        // Any result other than the PatchProxyResult.class sentinel is taken as the answer, and
        // the config lookup is skipped.
        Object apply = PatchProxy.apply(this, FriendManager.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }

        String rawString = PrefsHolder.INSTANCE.getString("socialRelationConfig", "");
        SocialRelationConfig relationConfig = null;
        // With no stored string, relationConfig stays null and only the analytics flag decides the
        // result.
        if (rawString != null && rawString != "") {
            relationConfig = JsonCacheStore.fromJson(
                    rawString,
                    SocialRelationConfig.class
            );
        }

        // Either source is enough: a config with enableManageFriends false but
        // KEY_ENABLE_MANAGE_FRIEND true still returns true, and the flag defaults to false.
        return (relationConfig != null
                && relationConfig.getEnableManageFriends()
        ) || AnalyticsHub.getBoolean(
                "KEY_ENABLE_MANAGE_FRIEND",
                false
        );
    }

    public final void emitAction(
            @NotNull FriendUserState actionEvent
    ) {
        if (PatchProxy.applyVoidOneRefs(
                actionEvent,
                this,
                FriendManager.class,
                "2"
        )) {
            return;
        }

        // Throws on a null event, since Java callers can pass null despite the annotation.
        Intrinsics.checkNotNullParameter(actionEvent, "actionEvent");
        Subject<FriendUserState> subject = this.actionSubject;
        // Events emitted while no subject is set are dropped, not queued.
        if (subject != null) {
            subject.onNext(actionEvent);
        }
    }
}
