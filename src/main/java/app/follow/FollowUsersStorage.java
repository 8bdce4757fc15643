/*
 * Keeps a local Room database of the users the logged-in account follows, searchable by name,
 * remark and their pinyin forms. The static block opens the database when the class loads. The
 * companion's init records the owner id and subscribes bus consumers for login, logout, follow
 * changes, blocks and favorites. The login and logout handlers set or clear the owner and its
 * syncs, and the others change rows on the worker scheduler. Incremental syncs fetch changes since
 * the last stored request time and keep their disposable here, so logout can cancel them.
 * currentUserId, pendingUsers and both disposables are static state shared by all of these.
 */
package app.follow;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.storage.db.FolUserSearchDB;
import com.velbeno.gifshow.util.rx.RxBus;

import env.AppEnvironment;
import event.LogoutEvent;
import events.KdsLogger;
import events.PageDurationCalculator;
import favorite.FavoriteEvent;
import login.LoginEvent;

import followapi.FollowUsersResponse;

import followdb.FollowUserEntity;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import app.gson.GsonRegistry;

import krn.KrnHub;
import krn.ServiceHolder;

import locator.ServiceLocator;

import response.ApiResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pinyin.PinyinUtils;

import prefs.FollowPrefs;

import remark.PageMetrics;

import androidx.room.migration.Migration;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import route.RouteDefinition;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.text.StringsKt;

import utils.MonitorManager;
import util.StringUtils;

public final class FollowUsersStorage {
    @NotNull
    public static final FollowStorageCompanion companion = new FollowStorageCompanion();
    @NotNull
    public static LinkedList<FollowUserEntity> pendingUsers = new LinkedList<>();
    @NotNull
    public static FolUserSearchDB database;

    // Adds the pinyin prefix columns introduced in schema version 2.
    @NotNull
    public static final Migration migration12 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase db) {
            if (PatchProxy.applyVoidOneRefs(db, this, getClass(), "1")) {
                return;
            }
            // Both new columns are nullable TEXT, so existing rows simply hold null and no default
            // value is needed.
            db.execSQL("ALTER TABLE FolUserSearch ADD COLUMN remark_pinyin_start TEXT");
            db.execSQL("ALTER TABLE FolUserSearch  ADD COLUMN pinyin_start TEXT");
        }
    };
    public static boolean syncEnabled = true;
    @Nullable
    public static Disposable incrementSyncDisposable;
    @Nullable
    public static Disposable fullSyncDisposable;
    @Nullable
    public static String lastCachedTime;
    @Nullable
    public static String currentUserId;

    public static final class FollowStorageCompanion {

        public FollowStorageCompanion() {
        }

        /**
         * Holds the server lastModified token saved by SyncDataConsumer; syncDataIncrement falls
         * back to the full-sync time when it is empty.
         */
        public final String getLastRequestTime() {
            Object apply = PatchProxy.apply(this, FollowStorageCompanion.class, "1");
            return apply != PatchProxyResult.class ? (String) apply : FollowPrefs.getFolUserLastRequestTime();
        }

        /**
         * Time of the last full sync, read from prefs; syncDataIncrement treats zero as no full
         * sync yet and then requests nothing.
         */
        public final long getLastAllRequestTime() {
            Object apply = PatchProxy.apply(this, FollowStorageCompanion.class, "3");
            if (apply != PatchProxyResult.class) {
                return ((Number) apply).longValue();
            }
            Number allRequestTime = FollowPrefs.getFolUserLastAllRequestTime();
            return allRequestTime.longValue();
        }

        /**
         * Synchronized on the companion, like init and the clearing in LogoutConsumer, so the
         * owner id is never set and cleared at the same moment.
         */
        public final synchronized void refreshCurrentUserId() {
            if (PatchProxy.applyVoid(this, FollowStorageCompanion.class, "8")) {
                return;
            }
            FollowUsersStorage.currentUserId = QCurrentUser.me().getId();
            KrnHub.logger().info("KSFollowUsersStorage", "mCurrentUserId = " + FollowUsersStorage.currentUserId);
        }

        private boolean subscribed;

        /** Takes the logged-in owner, if any, and keeps the store in step with the RxBus events (subscribed once a process). */
        public final synchronized void init() {
            // The owner id is refreshed on every call, even when the subscriptions already exist.
            if (QCurrentUser.me().isLogined()) {
                refreshCurrentUserId();
            }
            // The flag prevents duplicate subscriptions, which would run the work for each event
            // twice.
            if (subscribed) {
                return;
            }
            subscribed = true;
            // The returned disposables are discarded, so these subscriptions stay for the rest of
            // the process.
            RxBus.INSTANCE.toObservable(LoginEvent.class).subscribe(LoginSuccessConsumer.INSTANCE);
            RxBus.INSTANCE.toObservable(LogoutEvent.class).subscribe(LogoutConsumer.INSTANCE);
            RxBus.INSTANCE.toObservable(PageDurationCalculator.class).subscribe(FollowStatusConsumer.INSTANCE);
            RxBus.INSTANCE.toObservable(KdsLogger.class).subscribe(BlockEventConsumer.INSTANCE);
            RxBus.INSTANCE.toObservable(FavoriteEvent.class).subscribe(FavoritedEventConsumer.INSTANCE);
        }

        /**
         * Converts a name or remark to pinyin, then removes every space and every literal "null"
         * text; for example, a converter result of "zhang san" becomes "zhangsan".
         */
        public final String toPinyin(String remark) {
            Object applyOneRefs = PatchProxy.applyOneRefs(remark, this, FollowStorageCompanion.class, "19");
            if (applyOneRefs != PatchProxyResult.class) {
                return (String) applyOneRefs;
            }
            String pinyin = PinyinUtils.hanziToPinyin(remark);
            return StringsKt.replace(StringsKt.replace(pinyin, " ", "", false), "null", "", false);
        }

        /**
         * Fetches follow changes since the last request time and, after delayMillis, passes the
         * response to SyncDataConsumer on the worker scheduler; errors go to SyncErrorConsumer.
         */
        public final void syncDataIncrement(long delayMillis) {
            if (PatchProxy.applyVoidLong(FollowStorageCompanion.class, "13", this, delayMillis)) {
                return;
            }
            KrnHub.logger().info("KSFollowUsersStorage", "syncDataIncrement allModifiedTime = " + getLastAllRequestTime());
            // If no full sync has been recorded (zero), nothing is requested.
            if (getLastAllRequestTime() != 0) {
                String requestTime = getLastRequestTime();
                // An empty token falls back to the full-sync time as a decimal string; for
                // example, 12345 becomes "12345".
                if (StringUtils.isEmpty(requestTime)) {
                    requestTime = String.valueOf(getLastAllRequestTime());
                }

                Observable<ApiResponse<FollowUsersResponse>> requestIncrement =
                        ((ServiceHolder) ServiceLocator.get(492487364)).requestIncrement(requestTime);
                // The network call is subscribed on the io scheduler, and results are observed on
                // the worker scheduler, so the consumer's database writes run there.
                Observable<ApiResponse<FollowUsersResponse>> subscribeOn = requestIncrement.subscribeOn(RouteDefinition.ioScheduler);

                Observable<ApiResponse<FollowUsersResponse>> observeOn = subscribeOn.observeOn(RouteDefinition.workerScheduler);

                // delay holds back delivery of the response, not the request itself; for example,
                // 2000 from a follow change delivers the result two seconds after it arrives.
                FollowUsersStorage.incrementSyncDisposable = observeOn.subscribeOn(RouteDefinition.workerScheduler)
                        .delay(delayMillis, TimeUnit.MILLISECONDS)
                        .subscribe(SyncDataConsumer.INSTANCE, SyncErrorConsumer.INSTANCE);
            }
        }

        /**
         * Builds a new row for the current owner. hasFollowed is 1 when the user is a friend or
         * mVisitorBeFollowed is set, and 0 otherwise. A hidden user sorts by id instead of name.
         * Name and remark each get pinyin and jianpin forms, and the remark comes from the
         * PageMetrics service. updateTime is set to now, and SyncDataConsumer overwrites it.
         */
        public final FollowUserEntity toEntity(User userInfoBean) {
            Object applyOneRefs = PatchProxy.applyOneRefs(userInfoBean, this, FollowStorageCompanion.class, "15");
            if (applyOneRefs != PatchProxyResult.class) {
                return (FollowUserEntity) applyOneRefs;
            }
            int hasFollowed = userInfoBean.isFriend() || userInfoBean.mVisitorBeFollowed ? 1 : 0;
            String ks2py = toPinyin(userInfoBean.getName());
            String userJson = GsonRegistry.kwaiGson.toJson(userInfoBean);
            PageMetrics kwaiInfoFile = (PageMetrics) ServiceLocator.get(-1878684066);
            String remark = kwaiInfoFile.getRemark(userInfoBean.getId());
            String ks2py2 = toPinyin(remark);
            String sortName = userInfoBean.mIsHiddenUser ? userInfoBean.getId() : userInfoBean.getName();
            String fullJianPin = MonitorManager.fullJianPin(userInfoBean.getName());
            String fullJianPinRemark = MonitorManager.fullJianPin(remark);
            String id = userInfoBean.getId();
            String ownerId = FollowUsersStorage.currentUserId;
            String sex = userInfoBean.getSex();
            long currentTimeMillis = System.currentTimeMillis();
            return new FollowUserEntity(0L, id, ownerId, sortName, ks2py, remark, ks2py2, sex, hasFollowed, userJson, fullJianPin, fullJianPinRemark, currentTimeMillis);
        }
    }

    static {
        // Because the database is opened in the static initializer, the first use of
        // FollowUsersStorage creates it; opening a version-1 file relies on migration12.
        RoomDatabase.Builder builder = Room.databaseBuilder(AppEnvironment.getAppContext(), FolUserSearchDB.class, "folUserSearch");
        builder.addMigrations(migration12);
        RoomDatabase build = builder.build();
        database = (FolUserSearchDB) build;
    }

}
