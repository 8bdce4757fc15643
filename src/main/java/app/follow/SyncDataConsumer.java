/*
 * Stores one incremental sync response. Each returned user becomes a row for the current owner,
 * all rows go in with a single insertAll call, and the server's lastModified becomes the next
 * request time. A null data body inserts nothing and leaves the stored time unchanged. The log
 * lines list the ids and the final count.
 */
package app.follow;

import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;

import followapi.FollowUsersResponse;

import followdb.FollowUserEntity;

import java.util.LinkedList;

import krn.KrnHub;

import response.ApiResponse;

import prefs.FollowPrefs;

import io.reactivex.functions.Consumer;

public final class SyncDataConsumer<T> implements Consumer {
    public static final SyncDataConsumer<FollowUsersResponse> INSTANCE = new SyncDataConsumer<>();

    @Override
    public void accept(final Object obj) {
        ApiResponse response = (ApiResponse) obj;
        if (PatchProxy.applyVoidOneRefs(response, this, SyncDataConsumer.class, "1")) {
            return;
        }

        LinkedList entities = new LinkedList<>();
        FollowUsersResponse data = (FollowUsersResponse) response.getData();
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            Iterable<User> users = data.users;
            if (users != null) {
                for (User user : users) {
                    // Ids are joined with a fullwidth comma, and the result is used only for the
                    // log line.
                    sb.append(user.getId() + "\uff0c");
                    KrnHub.logger().info("KSFollowUsersStorage", "syncDataIncrement: username = " + user.getName());
                    FollowUserEntity entity = FollowUsersStorage.companion.toEntity(user);
                    entities.add(entity);
                }
            }
        }
        KrnHub.logger().info("KSFollowUsersStorage", "syncDataIncrement userIDs=  :" + sb);

        // Strictly decreasing timestamps keep the server's order of the list.
        long chatId = System.currentTimeMillis();
        // For example, with three users and a clock reading of 1000, the times are 1000, 999 and
        // 998.
        for (Object o : entities) {
            ((FollowUserEntity) o).updateTime = chatId;
            chatId--;
        }
        // Called even when the list is empty.
        FollowUsersStorage.database.followUserDao().insertAll(entities);

        FollowUsersStorage.FollowStorageCompanion KSFollowUsersStorage = FollowUsersStorage.companion;
        String serverLastModified = data != null ? data.lastModified : null;
        // When a data body is present, its value is saved even if it is null; PatchProxy may take
        // over this step.
        if (data != null && !PatchProxy.applyVoidOneRefs(serverLastModified, KSFollowUsersStorage, FollowUsersStorage.FollowStorageCompanion.class, "2")) {
            FollowPrefs.setFolUserLastRequestTime(serverLastModified);
        }

        KrnHub.logger().info("KSFollowUsersStorage", "syncDataIncrement: it.size = " + entities.size() + ", lastModifiedTime = " + KSFollowUsersStorage.getLastRequestTime());
    }
}
