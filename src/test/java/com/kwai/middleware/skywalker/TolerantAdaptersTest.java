/*
 * Exercises lenient Gson number adapters and a broadcast-to-stream helper under Robolectric.
 * Integer and Double values are read through one shared Gson instance that carries both adapters.
 * The broadcast test subscribes to an application-wide stream and sends the same action once
 * before and once after disposing. It then checks that only the first one arrived.
 */
package com.kwai.middleware.skywalker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.IntentFilter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.middleware.skywalker.ext.ContextExtKt;
import com.kwai.middleware.skywalker.gson.adapter.DoubleTypeAdapter;
import com.kwai.middleware.skywalker.gson.adapter.IntegerTypeAdapter;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TolerantAdaptersTest {
    /**
     * Registered for the boxed types, so these adapters handle the fromJson calls with
     * Integer.class and Double.class below.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
            .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
            .create();

    @Test
    public void integerAdapterReadsWholeNumbersAndZeroForTheRest() {
        assertEquals(Integer.valueOf(7), gson.fromJson("\"7\"", Integer.class));
        assertEquals(Integer.valueOf(7), gson.fromJson("7", Integer.class));
        // An empty string, the word null, a fraction and non-numeric text each come back as 0
        // rather than null or an exception; the input is the assertion message.
        for (String bad : new String[] {"\"\"", "\"null\"", "1.5", "\"x\""}) {
            assertEquals(bad, Integer.valueOf(0), gson.fromJson(bad, Integer.class));
        }
    }

    @Test
    public void doubleAdapterReadsNumbersAndZeroForBlank() {
        assertEquals(1.5, gson.fromJson("\"1.5\"", Double.class), 0);
        assertEquals(0.0, gson.fromJson("\"\"", Double.class), 0);
        // Non-numeric text also yields 0.0, like the blank string.
        assertEquals(0.0, gson.fromJson("\"abc\"", Double.class), 0);
    }

    @Test
    public void broadcastsReachTheStreamUntilDisposed() {
        List<String> actions = new ArrayList<>();
        Disposable d = ContextExtKt.observeBroadcasts(RuntimeEnvironment.getApplication(), new IntentFilter("x.PING"))
                .subscribe(i -> actions.add(i.getAction()));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("x.PING"));
        // Idling the main looper delivers the queued broadcast before the subscription is
        // disposed.
        ShadowLooper.idleMainLooper();
        d.dispose();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("x.PING"));
        // The second broadcast is flushed too, so the one-element list shows the disposed
        // subscription received nothing more.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("x.PING"), actions);
    }
}
