/*
 * Registers itself for activity lifecycle callbacks when it is built and relays the resumed
 * activity's touch and scroll events to the listeners held in two Sources. On resume it wraps the
 * window's callback in a proxy that tells the touch listeners of each dispatchTouchEvent and then
 * forwards every call to the original callback. It also moves one shared scroll relay onto the
 * decor view's tree observer, and pause takes the relay off again.
 */
package task.scheduler;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.kwai.framework.activitycontext.ActivityContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The user's touches and scrolls in the resumed activity, for the scheduler's monitors: each
 * resumed activity's window passes its touch events on, and its view tree its scroll changes.
 */
public final class EventSource implements ActivityContext.LifecycleListener {

  /** Listeners of one kind of event. */
  public static final class Source<L> {
    /**
     * A copy-on-write list lets listeners be added or removed while a relay is iterating over it.
     */
    final List<L> listeners = new CopyOnWriteArrayList<>();

    public void addListener(@NotNull L listener) {
      listeners.add(listener);
    }

    public void removeListener(@NotNull L listener) {
      listeners.remove(listener);
    }
  }

  private final Source<TouchEventListener> touchSource = new Source<>();
  private final Source<ViewTreeObserver.OnScrollChangedListener> scrollSource = new Source<>();
  private final ViewTreeObserver.OnScrollChangedListener scrollRelay = () -> {
    for (ViewTreeObserver.OnScrollChangedListener listener : scrollSource.listeners) {
      listener.onScrollChanged();
    }
  };

  /**
   * Package-private; SchedulerContext makes the instance lazily.
   */
  EventSource() {
    ActivityContext.registerLifecycleListener(this);
  }

  @NotNull
  public Source<TouchEventListener> getTouchSource() {
    return touchSource;
  }

  @NotNull
  public Source<ViewTreeObserver.OnScrollChangedListener> getScrollSource() {
    return scrollSource;
  }

  @Override
  public void onActivityCreate(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityResume(Activity activity) {
    Window window = activity.getWindow();
    Window.Callback callback = window.getCallback();
    // A callback that is already a proxy class is left alone, so resuming the same activity again
    // does not wrap it twice.
    if (callback != null && !Proxy.isProxyClass(callback.getClass())) {
      window.setCallback(touchRelay(callback));
    }
    View decor = window.getDecorView();
    // Removing before adding keeps the relay registered once per observer when resume repeats.
    decor.getViewTreeObserver().removeOnScrollChangedListener(scrollRelay);
    decor.getViewTreeObserver().addOnScrollChangedListener(scrollRelay);
  }

  @Override
  public void onActivityPause(Activity activity) {
    activity.getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollRelay);
  }

  @Override
  public void onActivityDestroy(Activity activity) {
  }

  /** The window's callback, telling the touch listeners of each touch event first. */
  private Window.Callback touchRelay(Window.Callback callback) {
    return (Window.Callback) Proxy.newProxyInstance(Window.Callback.class.getClassLoader(),
        new Class<?>[] {Window.Callback.class}, (proxy, method, args) -> {
          if ("dispatchTouchEvent".equals(method.getName())) {
            for (TouchEventListener listener : touchSource.listeners) {
              listener.onTouchEvent((MotionEvent) args[0]);
            }
          }
          try {
            // Every other method, and dispatchTouchEvent itself, goes through to the original
            // callback with its return value.
            return method.invoke(callback, args);
          } catch (InvocationTargetException e) {
            // Rethrows the callback's own exception instead of the reflective wrapper.
            throw e.getCause();
          }
        });
  }
}
