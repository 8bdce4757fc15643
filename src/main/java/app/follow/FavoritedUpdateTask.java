/*
 * Worker-thread job that copies a user's favorited flag into the current owner's stored row for
 * that user. It finds the row by owner and user id, rewrites the isFavorited key inside the saved
 * user JSON and writes the row back. Nothing happens without a logged-in owner or a matching row.
 */
package app.follow;

import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;

import followdb.FollowUserDao;
import followdb.FollowUserEntity;

import krn.KrnHub;

import org.json.JSONObject;

public final class FavoritedUpdateTask implements Runnable {
    public final User user;

    public FavoritedUpdateTask(User user) {
        this.user = user;
    }

    @Override
    public final void run() {
        try {
            if (PatchProxy.applyVoid(this, FavoritedUpdateTask.class, "1")) {
                return;
            }
            String ownerId = FollowUsersStorage.currentUserId;
            if (ownerId != null) {
                User user = this.user;
                FollowUserDao dao = FollowUsersStorage.database.followUserDao();
                FollowUserEntity entity = dao.find(ownerId, user.getId());
                if (entity != null) {
                    FollowUsersStorage.FollowStorageCompanion companion = FollowUsersStorage.companion;
                    boolean favorited = user.getFavorited();
                    // When PatchProxy handles this step the JSON is left as it is, but the row is
                    // still written back below.
                    if (!PatchProxy.applyVoidObjectBoolean(FollowUsersStorage.FollowStorageCompanion.class, "6", companion, entity, favorited)) {
                        String userJson = entity.getUserJson();
                        // A row with no saved JSON is written back unchanged; a malformed string
                        // makes the JSONObject constructor throw.
                        if (userJson != null) {
                            JSONObject jSONObject = new JSONObject(userJson);
                            jSONObject.put("isFavorited", favorited);
                            entity.userJson = jSONObject.toString();
                        }
                    }
                    FollowUsersStorage.database.followUserDao().update(entity);
                    KrnHub.logger().info("KSFollowUsersStorage", "updateFavorited : userId = " + ownerId);
                }
            }
        } catch (Throwable throwable) {
            // JSONException is a checked exception, so it leaves run unwrapped through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
