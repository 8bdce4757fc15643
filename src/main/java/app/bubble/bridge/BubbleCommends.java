package app.bubble.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridgecommon.Bridge;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The six commands of the bubble bridge over the shared "KBubbleTkBridge" store
 * (BubbleCommendRegistry.preferences). A call sets a command's extra (the key), value and
 * callback, then runs execute: query answers the stored value, update stores a value and notify
 * hands it to the key's observers, remove and clear delete, observe adds the callback as an
 * observer of the key.
 */
public final class BubbleCommends {

    /** Observers by key, held weakly like every bridge callback. */
    static final Map<String, List<WeakReference<Function1<Object, Unit>>>> observers = new HashMap<>();

    private BubbleCommends() {
    }

    static SharedPreferences store() {
        return BubbleCommendRegistry.preferences;
    }

    static void answer(BridgeCallback command, Object result) {
        Function1<Object, Unit> callback = command.callback == null ? null : command.callback.get();
        if (callback != null) {
            callback.invoke(result);
        }
    }

    /**
     * The command as a page bridge: the page's JSON sets its extra (the key) and value, and its
     * answers go to the page's callback. Query answers its value and observe keeps its answer for
     * the key's notifications, held by the page as long as the page lives (its lifecycle, else the
     * process's); the other commands answer once they have run.
     */
    public static Bridge<Object> bridge(BridgeCallback command) {
        return (context, params, callback) -> {
            JsonElement json = params.isEmpty() ? null : JsonParser.parseString(params);
            JsonObject object = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            Function1<Object, Unit> answer = result -> {
                callback.onSuccess(result);
                return Unit.INSTANCE;
            };
            synchronized (command) {
                command.extra = object.has("extra") ? object.get("extra").getAsString() : null;
                JsonElement sent = object.has("value") ? object.get("value") : null;
                command.value = sent == null || sent.isJsonNull() ? null
                        : sent.isJsonPrimitive() ? sent.getAsString() : sent.toString();
                command.callback = new WeakReference<>(answer);
                command.execute();
            }
            if (command instanceof ObserveCommend) {
                Context page = context instanceof bridgecore.BridgeContext ? ((bridgecore.BridgeContext) context).getContext() : null;
                Lifecycle lifecycle = page instanceof LifecycleOwner
                        ? ((LifecycleOwner) page).getLifecycle() : ProcessLifecycleOwner.get().getLifecycle();
                lifecycle.addObserver(new DefaultLifecycleObserver() {
                    final Function1<Object, Unit> held = answer;
                });
            } else if (!(command instanceof QueryCommend)) {
                answer.invoke(null);
            }
        };
    }

    static void notifyObservers(String key, Object value) {
        List<WeakReference<Function1<Object, Unit>>> list;
        synchronized (observers) {
            List<WeakReference<Function1<Object, Unit>>> held = observers.get(key);
            if (held == null) {
                return;
            }
            held.removeIf(reference -> reference.get() == null);
            list = new ArrayList<>(held);
        }
        for (WeakReference<Function1<Object, Unit>> reference : list) {
            Function1<Object, Unit> observer = reference.get();
            if (observer != null) {
                observer.invoke(value);
            }
        }
    }

    public static final class ObserveCommend extends BridgeCallback {
        public ObserveCommend() {
            super("observe");
        }

        @Override
        public void execute() {
            if (extra == null || callback == null) {
                return;
            }
            synchronized (observers) {
                List<WeakReference<Function1<Object, Unit>>> list = observers.get(String.valueOf(extra));
                if (list == null) {
                    list = new ArrayList<>();
                    observers.put(String.valueOf(extra), list);
                }
                list.add(callback);
            }
        }
    }

    public static final class QueryCommend extends BridgeCallback {
        public QueryCommend() {
            super("query");
        }

        @Override
        public void execute() {
            value = extra == null ? null : store().getString(String.valueOf(extra), null);
            answer(this, value);
        }
    }

    public static final class NotifyCommend extends BridgeCallback {
        public NotifyCommend() {
            super("notify");
        }

        @Override
        public void execute() {
            if (extra != null) {
                notifyObservers(String.valueOf(extra), value);
            }
        }
    }

    public static final class RemoveCommend extends BridgeCallback {
        public RemoveCommend() {
            super("remove");
        }

        @Override
        public void execute() {
            if (extra == null) {
                return;
            }
            store().edit().remove(String.valueOf(extra)).apply();
            notifyObservers(String.valueOf(extra), null);
        }
    }

    public static final class ClearCommend extends BridgeCallback {
        public ClearCommend() {
            super("clear");
        }

        @Override
        public void execute() {
            store().edit().clear().apply();
        }
    }

    public static final class UpdateCommend extends BridgeCallback {
        public UpdateCommend() {
            super("update");
        }

        @Override
        public void execute() {
            if (extra == null) {
                return;
            }
            store().edit().putString(String.valueOf(extra), value == null ? null : String.valueOf(value)).apply();
            notifyObservers(String.valueOf(extra), value);
        }
    }
}
