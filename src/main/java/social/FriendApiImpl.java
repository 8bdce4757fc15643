package social;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import aliasstore.AliasStore;
import app.follow.FollowUsersStorage;
import app.messagegroup.share.MessagePlugin;
import bridge.BridgeCallback;
import bridgecontext.BridgeContext;
import im.plugin.IMPluginManager;
import locator.ServiceLocator;
import sharecallback.ShareDialogListener;
import socialparams.AliasQueryParams;
import socialparams.DeleteRedDotParams;
import socialparams.EditRemarkParams;
import socialparams.FollowUpdateParams;
import socialparams.RelationSlideParams;
import socialparams.RemoveFansParams;
import socialparams.SearchFollowParams;
import socialparams.SearchFriendParams;
import socialparams.SyncFollowParams;
import socialparams.TietieChatParams;

/**
 * The "social" namespace's friend part. Remarks (aliases) live in the program's alias store (IOC
 * -1878684066), followed users are synced by FollowUsersStorage and the chat panel is the IM plug-in's
 * share dialog; the friend search, fans and privacy services are not in this app, and those calls
 * answer with an error.
 */
public class FriendApiImpl implements FriendApi {
    public static final int ALIAS_STORE = -1878684066;

    @Override
    public String getModuleName() {
        return SocialModule.getModuleName(null);
    }

    @Override
    public void syncFollowsFansPrivacy(Activity activity, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "privacy");
    }

    /** The remark the user gave each of the users, or "" for none. */
    @Override
    public void getAliasByUserIds(Activity activity, AliasQueryParams params, BridgeCallback<Object> callback) {
        if (params == null || params.mUserIds == null) {
            SocialApiImpl.unavailable(callback, "user ids");
            return;
        }
        AliasStore store = ServiceLocator.get(ALIAS_STORE);
        Map<String, String> aliases = new LinkedHashMap<>();
        for (String userId : params.mUserIds) {
            aliases.put(userId, store.getAlias(userId, ""));
        }
        Map<String, Object> result = SocialApiImpl.result();
        result.put("aliases", aliases);
        callback.onSuccess(result);
    }

    @Override
    public void getContactInfo(Activity activity, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "contacts");
    }

    @Override
    public void searchFriendUsers(BridgeContext context, SearchFriendParams params, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "friend search");
    }

    @Override
    public void followFansListSettings(Activity activity, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "fans list");
    }

    @Override
    public void updateFollowUsers(BridgeContext context, FollowUpdateParams params) {
        // The followed users change only through FollowUsersStorage's own sync.
    }

    /** Opens the IM plug-in's chat panel; when the plug-in can't be had, its error goes to the page. */
    @Override
    public void pullTietieChatPanel(BridgeContext context, GifshowActivity activity, TietieChatParams params, BridgeCallback<Object> callback) {
        IMPluginManager.loadPluginObservable(MessagePlugin.class).subscribe(plugin -> {
            plugin.showShareDialog(context, activity, params, new ShareDialogListener() {
            });
            callback.onSuccess(SocialApiImpl.result());
        }, error -> callback.onError(SocialApiImpl.ERROR_UNAVAILABLE, String.valueOf(error.getMessage())));
    }

    /** Keeps the remark the page set for the user in the alias store. */
    @Override
    public void updateCacheRemarkName(String userId, String remarkName) {
        if (userId != null) {
            ServiceLocator.<AliasStore>get(ALIAS_STORE).putAlias(userId, remarkName);
        }
    }

    /** Asks FollowUsersStorage for the followed users changed since its last request. */
    @Override
    public void syncFollowUsers(BridgeContext context, Activity activity, SyncFollowParams yodaUrl) {
        FollowUsersStorage.companion.syncDataIncrement(0);
    }

    @Override
    public void removeFans(Activity activity, RemoveFansParams params, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "fans");
    }

    @Override
    public void editRemarkName(BridgeContext context, GifshowActivity activity, EditRemarkParams params, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "remark");
    }

    @Override
    public void openRelationJalraTra(GifshowActivity activity, RelationSlideParams params, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "relation");
    }

    @Override
    public void searchFollowUsers(BridgeContext context, SearchFollowParams params, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "follow search");
    }

    @Override
    public void hideNewJoinFriendsPoint(Activity activity, BridgeCallback<Object> callback) {
        SocialApiImpl.unavailable(callback, "friends point");
    }

    @Override
    public void deleteRedDot(BridgeContext context, DeleteRedDotParams deleteRedDotParams) {
        // No red dot is shown in this app.
    }
}
