/*
 * Tests RxBusNotifyAction and ExitSuperWelviLioHandler against RxBus test observers for the join
 * and exit events. EmitData without launch params produces no event. With launch params set, the
 * events carry author id "123" and the join fields. It also checks that LightEmitHandler sets
 * mIsLight to 1.
 */
package app.welvilio.emit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbeno.gifshow.util.rx.RxBus;

import app.welvilio.WelviLioParams;
import event.ExitSuperWelviLioEvent;
import fansevent.AuthorJoinEvent;
import io.reactivex.observers.TestObserver;
import model.EmitData;
import welvilio.koi.KoiDetailLaunchParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxBusNotifyActionTest {

    @Test
    public void statusAndExitEmitsReachRxBusOnlyWithAnAuthor() {
        // Both observers subscribe before anything is emitted, so every post in this test is
        // recorded.
        TestObserver<AuthorJoinEvent> joins = RxBus.INSTANCE.toObservable(AuthorJoinEvent.class).test();
        TestObserver<ExitSuperWelviLioEvent> exits = RxBus.INSTANCE.toObservable(ExitSuperWelviLioEvent.class).test();

        // Without launch params there is no author, so both handlers post nothing.
        EmitData none = new EmitData();
        new RxBusNotifyAction().onEmit(none);
        new ExitSuperWelviLioHandler().onEmit(none);
        joins.assertNoValues();
        exits.assertNoValues();

        EmitData data = new EmitData();
        // The first launch param, "123", becomes the author id on both events.
        data.mLaunchParams = new KoiDetailLaunchParams("123", "1", "1");
        data.mIsJoinSuperWelviLio = true;
        data.mJoinTicketGiftId = "g1";
        // With status 1 the join event reports joined, and the flag and gift id are carried over
        // as they are.
        data.mStatus = 1;
        new RxBusNotifyAction().onEmit(data);
        new ExitSuperWelviLioHandler().onEmit(data);

        AuthorJoinEvent join = joins.values().get(0);
        assertEquals("123", join.authorId);
        assertTrue(join.joined);
        assertTrue(join.joinSuperGroup);
        assertEquals("g1", join.joinTicketGiftId);
        assertEquals("123", exits.values().get(0).authorId);

        // A light-status emit on the dialog sets the params' light flag.
        WelviLioParams params = new WelviLioParams();
        // The third argument is null; the handler only needs the data and the params.
        new LightEmitHandler().onDialogEmit(data, params, null);
        assertEquals(1, params.mIsLight);
    }
}
