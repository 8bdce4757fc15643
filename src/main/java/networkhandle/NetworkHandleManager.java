/*
 * Tracks whether Wi-Fi and cellular internet networks are up and forwards each network handle to
 * Aegon. A NetworkThread, once its looper is prepared, fetches the ConnectivityManager and tells
 * Aegon's native side that listening has started. It then calls startNetworkHandleListening, which
 * files one network request per transport. From then on, system callbacks write wifiAvailable and
 * mobileAvailable and call Aegon.updateNetworkHandle with type 1 for Wi-Fi or 2 for cellular.
 * startNetworkHandleListening needs connectivityManager to have been set beforehand.
 */
package networkhandle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.kuaishou.aegon.Aegon;
import com.kwai.robust.PatchProxy;

import scheduler.TaskScheduler;

import java.util.concurrent.atomic.AtomicBoolean;

import app.network.aegon.AegonLogger;

/**
 * Keeps one availability flag per transport, Wi-Fi and cellular, each driven by its own system
 * network request. Every change is also passed to Aegon.updateNetworkHandle with the network handle, or -1 when the
 * network is gone.
 */
public class NetworkHandleManager {
    private static final String TAG = "NetworkHandleManager";

    public static volatile NetworkHandleManager instance;
    /**
     * Assigned only in NetworkThread.onLooperPrepared and null until then;
     * startNetworkHandleListening dereferences it.
     */
    public ConnectivityManager connectivityManager;
    /**
     * Atomic because the network callbacks write these flags from the system's callback thread
     * while other threads may read them.
     */
    public AtomicBoolean wifiAvailable;
    public AtomicBoolean mobileAvailable;

    /**
     * Created but not started by the constructor.
     */
    public HandlerThread networkThread;
    public HandlerThread listenerThread;
    public Handler handler;

    /**
     * Both flags start false, so neither transport counts as available until its first callback.
     * If PatchProxy handles construction, every field is left null.
     */
    public NetworkHandleManager() {
        if (PatchProxy.applyVoid(this, NetworkHandleManager.class, "1")) {
            return;
        }
        wifiAvailable = new AtomicBoolean(false);
        mobileAvailable = new AtomicBoolean(false);
        networkThread = new HandlerThread("aegon.network.handle");
        listenerThread = null;
    }

    /**
     * Being an inner class lets onLooperPrepared write the enclosing manager's
     * connectivityManager; starting this thread is what kicks off the whole listening setup.
     */
    public class NetworkThread extends HandlerThread {
        public final Context context;

        public NetworkThread(String name, Context context) {
            super(name);
            this.context = context;
        }

        /**
         * Runs once on the new thread after its Looper is prepared and before the loop begins.
         */
        @Override
        public void onLooperPrepared() {
            if (PatchProxy.applyVoid(this, NetworkThread.class, "1")) {
                return;
            }
            super.onLooperPrepared();

            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without a ConnectivityManager, no request is filed and neither the native flag nor
            // any Aegon handle is updated.
            if (connectivityManager == null) {
                AegonLogger.logDebug(TAG, "mConnectivityManager is null, return");
                return;
            }

            // Notify the native side that the network listener has started
            if (!PatchProxy.applyVoidBoolean(Aegon.class, "45", null, true) && Aegon.nativeLibraryLoaded.get()) {
                // The enclosing check requires that PatchProxy does not claim the call and that
                // the native library is loaded, since calling a native method before loading
                // fails. The call itself is handed to TaskScheduler instead of running on this
                // looper thread.
                TaskScheduler.execute(() -> Aegon.nativeSetNetworkListenerStarted(true));
            }

            // Listening starts even when the native flag was skipped because the library was not
            // loaded yet.
            startNetworkHandleListening();
        }
    }

    /**
     * The cellular request is filed before the Wi-Fi one inside a single try block. An exception
     * from the first, such as a SecurityException when the app lacks permission to change network
     * state, therefore leaves Wi-Fi unregistered as well.
     */
    public void startNetworkHandleListening() {
        if (PatchProxy.applyVoid(this, NetworkHandleManager.class, "5")) {
            return;
        }
        try {
            AegonLogger.logDebug(TAG, "startNetworkHandleListening");

            // Network.getNetworkHandle, used in every callback, needs API 23, so older systems
            // skip both requests.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // requestNetwork asks the system to satisfy the request rather than only observe
                // the default network, so cellular callbacks can fire while Wi-Fi is in use.
                connectivityManager.requestNetwork(
                        // TRANSPORT_CELLULAR 表明期望一个基于蜂窝网络（如2G、3G、4G等）的网络
                        // NET_CAPABILITY_INTERNET 表明期望一个支持互联网连接的网络
                        new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .build(),
                        new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onUnavailable() {
                                // getClass() here is this anonymous class, distinct from the Wi-Fi
                                // callback's class, so the shared ids 1 to 5 do not clash between
                                // the two callbacks.
                                if (PatchProxy.applyVoid(this, getClass(), "3")) {
                                    return;
                                }
                                super.onUnavailable();
                                AegonLogger.logDebug(TAG, "mobile onUnavailable");

                                // -1 means no available network; network type 2 is mobile, 1 is wifi
                                Aegon.updateNetworkHandle(2, -1L);
                                // Aegon is told first and the flag flips after, so a reader can
                                // briefly see true after Aegon already holds -1.
                                mobileAvailable.set(false);
                            }

                            @Override
                            public void onAvailable(@androidx.annotation.NonNull Network network) {
                                if (PatchProxy.applyVoidOneRefs(network, this, getClass(), "1")) {
                                    return;
                                }
                                super.onAvailable(network);
                                AegonLogger.logDebug(TAG, "mobile onAvailable, network handle = " + network.getNetworkHandle());

                                // Each newly available cellular network replaces whatever handle
                                // Aegon holds for type 2.
                                Aegon.updateNetworkHandle(2, network.getNetworkHandle());
                                mobileAvailable.set(true);
                            }

                            @Override
                            public void onLost(@androidx.annotation.NonNull Network network) {
                                if (PatchProxy.applyVoidOneRefs(network, this, getClass(), "5")) {
                                    return;
                                }
                                super.onLost(network);
                                AegonLogger.logDebug(TAG, "mobile onLost, networkHandle = " + network.getNetworkHandle());

                                // Any lost cellular network resets type 2 to -1, without checking
                                // that it is the one last reported.
                                Aegon.updateNetworkHandle(2, -1L);
                                mobileAvailable.set(false);
                            }

                            @Override
                            public void onCapabilitiesChanged(@androidx.annotation.NonNull Network network, @androidx.annotation.NonNull NetworkCapabilities networkCapabilities) {
                                if (PatchProxy.applyVoidTwoRefs(network, networkCapabilities, this, getClass(), "2")) {
                                    return;
                                }
                                super.onCapabilitiesChanged(network, networkCapabilities);
                                AegonLogger.logDebug(TAG, "mobile onCapabilitiesChanged, network handle = " + network.getNetworkHandle() +
                                        ", has INTERNET Capability = " + networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));

                                // Only gaining INTERNET is acted on. A change without it leaves
                                // the flag and Aegon's handle as they were, so this path never
                                // sets the flag false.
                                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                                    Aegon.updateNetworkHandle(2, network.getNetworkHandle());
                                    mobileAvailable.set(true);
                                }
                            }

                            @Override
                            public void onLosing(@androidx.annotation.NonNull Network network, int maxMsToLive) {
                                if (PatchProxy.applyVoidObjectInt(getClass(), "4", this, network, maxMsToLive)) {
                                    return;
                                }
                                super.onLosing(network, maxMsToLive);
                                AegonLogger.logDebug(TAG, "mobile onLosing, networkHandle = " + network.getNetworkHandle());

                                // Counted as lost at once rather than after maxMsToLive
                                // milliseconds, so the flag drops while the network may still
                                // carry traffic.
                                Aegon.updateNetworkHandle(2, -1L);
                                mobileAvailable.set(false);
                            }
                        }
                );

                connectivityManager.requestNetwork(
                        // TRANSPORT_WIFI 表明期望一个基于WiFi的网络
                        // NET_CAPABILITY_INTERNET 表明期望一个支持互联网连接的网络
                        new NetworkRequest.Builder()
                                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                .build(),
                        new ConnectivityManager.NetworkCallback() {
                            @Override
                            public void onUnavailable() {
                                if (PatchProxy.applyVoid(this, getClass(), "3")) {
                                    return;
                                }
                                super.onUnavailable();
                                AegonLogger.logDebug(TAG, "wifi onUnavailable");

                                // -1 means no available network
                                Aegon.updateNetworkHandle(1, -1L);
                                wifiAvailable.set(false);
                            }

                            @Override
                            public void onAvailable(@androidx.annotation.NonNull Network network) {
                                if (PatchProxy.applyVoidOneRefs(network, this, getClass(), "1")) {
                                    return;
                                }
                                super.onAvailable(network);
                                AegonLogger.logDebug(TAG, "wifi onAvailable, network handle = " + network.getNetworkHandle());

                                // Mirrors the cellular callback, using network type 1.
                                Aegon.updateNetworkHandle(1, network.getNetworkHandle());
                                wifiAvailable.set(true);
                            }

                            @Override
                            public void onLost(@androidx.annotation.NonNull Network network) {
                                if (PatchProxy.applyVoidOneRefs(network, this, getClass(), "5")) {
                                    return;
                                }
                                super.onLost(network);
                                AegonLogger.logDebug(TAG, "wifi onLost, networkHandle = " + network.getNetworkHandle());

                                Aegon.updateNetworkHandle(1, -1L);
                                wifiAvailable.set(false);
                            }

                            // Unlike the cellular callback, this only logs. Capability changes
                            // never touch the Wi-Fi flag or call Aegon.updateNetworkHandle.
                            @Override
                            public void onCapabilitiesChanged(@androidx.annotation.NonNull Network network, @androidx.annotation.NonNull NetworkCapabilities networkCapabilities) {
                                if (PatchProxy.applyVoidTwoRefs(network, networkCapabilities, this, getClass(), "2")) {
                                    return;
                                }
                                super.onCapabilitiesChanged(network, networkCapabilities);
                                AegonLogger.logDebug(TAG, "wifi onCapabilitiesChanged, network handle = " + network.getNetworkHandle());
                            }

                            @Override
                            public void onLosing(@androidx.annotation.NonNull Network network, int maxMsToLive) {
                                if (PatchProxy.applyVoidObjectInt(getClass(), "4", this, network, maxMsToLive)) {
                                    return;
                                }
                                super.onLosing(network, maxMsToLive);
                                AegonLogger.logDebug(TAG, "wifi onLosing, networkHandle = " + network.getNetworkHandle());

                                // As with cellular, losing counts as lost immediately.
                                Aegon.updateNetworkHandle(1, -1L);
                                wifiAvailable.set(false);
                            }
                        }
                );
            } else {
                // Below API 23, both flags stay false and this class never updates Aegon.
                AegonLogger.logDebug(TAG, "sdk version not support, current Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
            }
        } catch (Exception e) {
            // An exception from either request is only logged; nothing is retried, and flags for
            // unregistered transports stay false.
            AegonLogger.logDebug(TAG, "startNetworkHandleListening error, e = " + e.toString());
        }
    }
}
