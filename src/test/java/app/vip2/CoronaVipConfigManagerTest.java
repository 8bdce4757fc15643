/*
 * Checks CoronaVipConfigManager.save. A VIP record with a newer timestamp is written to the prefs
 * and published on the holder's subject. A record that is not newer is not published. A
 * LogoutEvent on the RxBus resets the holder to the no-login record.
 */
package app.vip2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.velbeno.gifshow.util.rx.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.vip.CoronaVipUtil;
import event.LogoutEvent;
import io.reactivex.observers.TestObserver;
import jsonstore.JsonCacheStore;
import vipcore.VipConfigPrefs;
import vipmodel.FmpTracker;

@RunWith(RobolectricTestRunner.class)
public class CoronaVipConfigManagerTest {

    @Test
    public void newerVipInfoWithAnotherStatusIsKeptAndPublishedAndLogoutResetsIt() throws Exception {
        CoronaVipConfigManager manager = new CoronaVipConfigManager();
        Gson gson = manager.gsonSupplier.get();
        // Subscribing before save lets the TestObserver see the first publication.
        TestObserver<FmpTracker> published = CoronaVipUtil.vipHolder.subject.test();

        CoronaVipHolder config = gson.fromJson(
                "{\"userCoronaVipInfo\":{\"timestamp\":5,\"userVipStatus\":1,\"rightExpireTime\":100}}",
                CoronaVipHolder.class);
        manager.save(config);
        // The stored key joins the per-user prefix from JsonCacheStore with "userCoronaVipConfig".
        assertNotNull(VipConfigPrefs.prefs.getString(JsonCacheStore.keyPrefix("user") + "userCoronaVipConfig", null));
        published.assertValues(config.mVipInfo);
        assertEquals(5L, CoronaVipUtil.getVipTimestamp());

        // Not newer than the kept one: nothing is published.
        manager.save(gson.fromJson(
                "{\"userCoronaVipInfo\":{\"timestamp\":5,\"userVipStatus\":0}}", CoronaVipHolder.class));
        // The second record carries the same timestamp, 5, so it is not newer even though its
        // status differs, and the count stays at one.
        published.assertValueCount(1);

        RxBus.INSTANCE.post(new LogoutEvent());
        // The logout is handled through the main looper, so the looper is idled before the holder
        // is read.
        ShadowLooper.idleMainLooper();
        assertSame(FmpTracker.NO_LOGIN_VIP_INFO, CoronaVipUtil.vipHolder.getVipInfo());
        assertFalse(CoronaVipUtil.isVipPhoto(null));
    }
}
