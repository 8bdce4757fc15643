/*
 * Checks that a BoolStateHolder's changes stream skips consecutive duplicates of the values pushed
 * into its subject.
 */
package rxstate;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoolStateHolderTest {

    @Test
    public void changesDropARepeatedValue() {
        BoolStateHolder holder = new BoolStateHolder();
        TestObserver<Boolean> changes = holder.changes.test();
        holder.subject.onNext(true);
        // This true equals the value just before it, so it is dropped and never reaches the
        // observer.
        holder.subject.onNext(true);
        holder.subject.onNext(false);
        changes.assertValues(true, false);
    }
}
