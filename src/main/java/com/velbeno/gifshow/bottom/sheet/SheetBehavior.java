package com.velbeno.gifshow.bottom.sheet;

import android.view.View;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Slides the sheet's content up from below the screen when shown, and down again on dismiss,
 * telling observers when each move has ended.
 */
public class SheetBehavior {
  public static final int STATE_SHOWN = 1;
  public static final int STATE_HIDDEN = 2;
  private static final long DURATION_MS = 250;

  private final PublishSubject<Integer> events = PublishSubject.create();
  private View content;
  private boolean hiding;

  public Observable<Integer> observeEvents() {
    return events;
  }

  /** Starts below the screen's bottom edge and slides up once laid out. */
  public void attach(View content) {
    this.content = content;
    hiding = false;
    content.setTranslationY(content.getResources().getDisplayMetrics().heightPixels);
    content.post(() -> content.animate().translationY(0).setDuration(DURATION_MS)
        .withEndAction(() -> events.onNext(STATE_SHOWN)).start());
  }

  /** Slides the content down out of sight; a second call while hiding does nothing. */
  public void dismiss() {
    if (hiding) {
      return;
    }
    hiding = true;
    if (content == null) {
      events.onNext(STATE_HIDDEN);
      return;
    }
    int height = content.getHeight() > 0 ? content.getHeight()
        : content.getResources().getDisplayMetrics().heightPixels;
    content.animate().cancel();
    content.animate().translationY(height).setDuration(DURATION_MS)
        .withEndAction(() -> events.onNext(STATE_HIDDEN)).start();
  }

  public void detach() {
    if (content != null) {
      content.animate().cancel();
    }
    content = null;
  }
}
