/*
 * Declares the friend and follow actions the bridge can invoke, each keyed by the string in its
 * @BridgeMethod. Implementations receive an Activity, a GifshowActivity or a BridgeContext,
 * sometimes two of these, plus an optional @BridgeParam parameter object and usually a
 * BridgeCallback. Four methods declare no callback: updateFollowUsers, updateCacheRemarkName,
 * syncFollowUsers and deleteRedDot. Three set forceMainThread: followFansListSettings,
 * pullTietieChatPanel and editRemarkName.
 */
package social;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;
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
import bridgecontext.BridgeContext;

public interface FriendApi extends BridgeApi {

    @BridgeMethod(value = "syncFollowsFansPrivacy")
    void syncFollowsFansPrivacy(Activity activity, BridgeCallback<Object> callback);

    @BridgeMethod(value = "getAliasByUserIds")
    void getAliasByUserIds(Activity activity, @BridgeParam AliasQueryParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "getContactInfo")
    void getContactInfo(Activity activity, BridgeCallback<Object> callback);

    /**
     * Receives the BridgeContext instead of an Activity, together with the search parameters.
     */
    @BridgeMethod(value = "searchFriendUsers")
    void searchFriendUsers(BridgeContext context, @BridgeParam SearchFriendParams params, BridgeCallback<Object> callback);

    /**
     * forceMainThread is set, so the bridge is asked to run this on the main thread.
     */
    @BridgeMethod(value = "followFansListSettings", forceMainThread = true)
    void followFansListSettings(Activity activity, BridgeCallback<Object> callback);

    /**
     * There is no callback parameter, so no result goes back to the bridge caller through this
     * method.
     */
    @BridgeMethod(value = "updateFollowUsers")
    void updateFollowUsers(BridgeContext context, @BridgeParam FollowUpdateParams params);

    /**
     * Needs both the bridge context and a GifshowActivity rather than a plain Activity, and is
     * forced onto the main thread.
     */
    @BridgeMethod(value = "pullTietieChatPanel", forceMainThread = true)
    void pullTietieChatPanel(BridgeContext context, GifshowActivity activity, @BridgeParam TietieChatParams params, BridgeCallback<Object> callback);

    /**
     * Takes userId and remarkName as two separately named bridge parameters instead of one
     * parameter object, and has no callback.
     */
    @BridgeMethod(value = "updateCacheRemarkName")
    void updateCacheRemarkName(@BridgeParam("userId") String userId, @BridgeParam("remarkName") String remarkName);

    /**
     * Takes both the context and the activity but returns nothing through a callback.
     */
    @BridgeMethod(value = "syncFollowUsers")
    void syncFollowUsers(BridgeContext context, Activity activity, @BridgeParam SyncFollowParams yodaUrl);

    @BridgeMethod(value = "removeFans")
    void removeFans(Activity activity, @BridgeParam RemoveFansParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "editRemarkName", forceMainThread = true)
    void editRemarkName(BridgeContext context, GifshowActivity activity, @BridgeParam EditRemarkParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "openRelationJalraTra")
    void openRelationJalraTra(GifshowActivity activity, @BridgeParam RelationSlideParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "searchFollowUsers")
    void searchFollowUsers(BridgeContext context, @BridgeParam SearchFollowParams params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "hideNewJoinFriendsPoint")
    void hideNewJoinFriendsPoint(Activity activity, BridgeCallback<Object> callback);

    /**
     * The parameter object is the only input besides the context, and this method has no callback.
     */
    @BridgeMethod(value = "deleteRedDot")
    void deleteRedDot(BridgeContext context, @BridgeParam  DeleteRedDotParams deleteRedDotParams);
}
