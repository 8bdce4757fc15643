/*
 * Tests two subscribe sources that report readiness: one for the web core and one for the
 * container. Each emits a single TRUE and then completes. The container test resets the YodaUtils
 * flags and the Yoda config so that the first subscription must start the container. It checks
 * that this first subscription leaves no pending listeners, and that a second subscription answers
 * without starting initialization again.
 */
package app.webview2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.webview.yoda.utils.YodaUtils;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreLoadObservableTest {

    @Test
    public void webCoreSourceSendsTrueOnceTheCorePluginFinishesLoading() {
        TestObserver<Object> observer = Observable.create(CoreLoadObservable.INSTANCE).test();
        observer.assertValues(Boolean.TRUE);
        observer.assertComplete();
    }

    @Test
    public void containerSourceStartsTheContainerOnceAndThenAnswersAtOnce() {
        // Both resets are needed, or the first subscribe would find the container already started
        // and skip the work under test.
        YodaUtils.initFinished = false;
        Yoda.get().config = null;
        TestObserver<Object> first = Observable.create(CoreLoadObservable2.INSTANCE).test();
        first.assertValues(Boolean.TRUE);
        first.assertComplete();
        assertTrue(Yoda.get().hasInit());
        assertTrue(YodaUtils.initFinished);
        // Listeners that waited for initialization are cleared once it finishes.
        assertTrue(YodaUtils.initListeners.isEmpty());

        TestObserver<Object> second = Observable.create(CoreLoadObservable2.INSTANCE).test();
        second.assertValues(Boolean.TRUE);
        // The second subscription reads the finished flag and answers at once, so initialization
        // is not running.
        assertFalse(YodaUtils.initializing);
    }
}
