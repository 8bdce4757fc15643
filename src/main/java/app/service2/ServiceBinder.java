/*
 * Binds and unbinds Android services and records each tracked ServiceConnection in a concurrent
 * map, so unbind can release it and drop the record. getInstance lazily creates one shared
 * instance. Connections of type zzs bypass the map entirely. Binding refuses an explicit target
 * whose package is flagged stopped, and uses the executor-based bind on newer platforms when an
 * executor is given.
 */
package app.service2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzs;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.wrappers.Wrappers;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Keeps track of the service connections bound through it so that they can be unbound later.
 */
public class ServiceBinder {

  /**
   * Monitor that guards creation of the singleton in getInstance.
   */
  public static final Object lock = new Object();
  /**
   * Volatile so that the unlocked read in getInstance sees a fully constructed instance.
   */
  public static volatile ServiceBinder instance;
  /**
   * Maps each tracked connection to itself; an entry means the connection was bound here and has
   * not yet been unbound.
   */
  @androidx.annotation.NonNull
  public ConcurrentHashMap<ServiceConnection, ServiceConnection> bindings = new ConcurrentHashMap<>();

  @androidx.annotation.NonNull
  public static ServiceBinder getInstance() {
    if (instance == null) {
      synchronized (lock) {
        // The second null test inside the lock stops two threads that both passed the outer test
        // from each creating an instance.
        if (instance == null) {
          instance = new ServiceBinder();
        }
      }
    }

    ServiceBinder binder = instance;
    Preconditions.checkNotNull(binder);
    return binder;
  }

  /**
   * Determines whether the connection is tracked.
   *
   * @return false if ServiceConnection is a {@link zzs}
   */
  public static boolean shouldTrack(ServiceConnection conn) {
    // Connections of type zzs are never recorded in bindings. They are bound and unbound
    // directly.
    return !(conn instanceof zzs);
  }

  public void unbind(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull ServiceConnection conn) {
    // The finally block removes a tracked connection from the map even if unbinding throws.
    // Untracked, zzs or unknown connections are still passed to unbindService.
    if (shouldTrack(conn) && bindings.containsKey(conn)) {
      ServiceConnection storedServiceConnection = bindings.get(conn);
      try {
        unbindSafely(context, storedServiceConnection);
      } finally {
        bindings.remove(conn);
      }
    } else {
      unbindSafely(context, conn);
    }
  }

  public static void unbindSafely(Context context, ServiceConnection conn) {
    try {
      // Context.unbindService throws IllegalArgumentException for a connection that is not
      // registered. Swallowing these exceptions keeps a repeated unbind quiet.
      context.unbindService(conn);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e){
      // Ignored exceptions
    }
  }

  /**
   * Binds through the executor-based overload when {@code PlatformVersion.isAtLeastQ()} holds and an executor is given,
   * otherwise through {@link Context#bindService(Intent, ServiceConnection, int)}.
   */
  public static final boolean bindServiceCompat(Context context, Intent intent, ServiceConnection serviceConnection,
          int flags, Executor executor) {
    // The Context.bindService overload that takes an Executor exists only from Android Q, hence
    // the version check.
    if (PlatformVersion.isAtLeastQ() && executor != null) {
      return context.bindService(intent, flags, executor, serviceConnection);
    } else {
      return context.bindService(intent, serviceConnection, flags);
    }
  }

  public final boolean bindService(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String caller,
      @androidx.annotation.NonNull Intent service, @androidx.annotation.NonNull ServiceConnection serviceConnection,
      int bindingFlags, Executor executor) {
    return bindServiceInternal(context, caller, service, serviceConnection, bindingFlags, true,
        executor);
  }

  public final boolean bindServiceInternal(Context context, String caller,
      Intent intent, ServiceConnection serviceConnection, int bindingFlags, boolean enableLogging,
      Executor executor) {
    // Only an explicit component allows the stopped-package check; an implicit intent goes
    // straight to binding.
    final ComponentName component = intent.getComponent();
    if (component != null) {
      final String packageName = component.getPackageName();
      "com.google.android.gms".equals(packageName);
      // A package that cannot be found is not treated as stopped, so binding still proceeds.
      try {
        // Refuse to bind to a stopped package.
        if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Ignored
      }
    }
    boolean bound;
    if (shouldTrack(serviceConnection)) {
      // Records the connection before binding; an existing entry for the same connection is left
      // in place.
      ServiceConnection keyedConn = bindings.putIfAbsent(serviceConnection, serviceConnection);

      if (keyedConn != null && serviceConnection != keyedConn) {
        String.format(
            "Duplicate binding with the same ServiceConnection: %s, %s, %s.",
            serviceConnection, caller, intent.getAction());
      }

      // Any throwable from binding drops the entry and is rethrown, so a bind that throws does not
      // leave this attempt's record behind.
      try {
        bound = bindServiceCompat(context, intent, serviceConnection, bindingFlags, executor);
      } catch (Throwable throwable){
        bindings.remove(serviceConnection, serviceConnection);

        throw throwable;
      }

      // A refused bind also drops the entry and reports false. Two-argument remove deletes the
      // entry only while it still maps to this connection.
      if (!bound) {
        bindings.remove(serviceConnection, serviceConnection);

        return false;
      }
    } else {
      // Connections of type zzs are bound with no bookkeeping, matching their direct unbind path.
      bound = bindServiceCompat(context, intent, serviceConnection, bindingFlags, executor);
    }

    return bound;
  }
}
