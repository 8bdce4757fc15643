/*
 * Checks that action objects call the matching ActionCallbacks method with their arguments. A
 * Recorder logs each callback as a string, so the calls an action made and their order can be
 * compared as a list.
 */
package app.actions;

import static org.junit.Assert.assertEquals;

import app.callbacks.ActionCallbacks;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ActionDispatcherTest {

    /**
     * Records each callback it gets as its name plus argument, so an unexpected call would show up
     * in the list.
     */
    private static final class Recorder implements ActionCallbacks {
        final List<String> calls = new ArrayList<>();

        public void onBind(Object target) { calls.add("bind " + target); }
        public void onClose() { calls.add("close"); }
        public void onDismiss() { calls.add("dismiss"); }
        public void onFlag(boolean flag) { calls.add("flag " + flag); }
        public void onHide() { calls.add("hide"); }
        public void onSuccess(long time) { calls.add("success " + time); }
        public void onError(Throwable error) { calls.add("error " + error.getMessage()); }
    }

    @Test
    public void flagActionCallsOnFlag() {
        Recorder recorder = new Recorder();
        new FlagAction(true).invoke(recorder);
        assertEquals(List.of("flag true"), recorder.calls);
    }

    @Test
    public void resultActionReportsSuccessTimeOrError() {
        Recorder recorder = new Recorder();
        // With the flag true, the time 42 is reported and the error is ignored; with the flag
        // false, only the error's message is reported, giving success 42 then error boom.
        new ResultAction(true, 42L, new IllegalStateException("unused")).invoke(recorder);
        new ResultAction(false, 42L, new IllegalStateException("boom")).invoke(recorder);
        assertEquals(List.of("success 42", "error boom"), recorder.calls);
    }
}
