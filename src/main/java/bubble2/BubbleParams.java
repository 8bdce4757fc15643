/*
 * Mutable holder of the options a bubble is created with; callers set the public fields directly,
 * and a few final accessors expose selected ones. Only showType is fixed at construction. The
 * field initializers and the constructor supply the defaults, so a freshly built instance is
 * visible false, alpha 1, duration -1, sticky policy, bottom position, cancelable, and custom
 * type.
 */
package bubble2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import bubble.BubbleContent;
import bubble.BubbleListener;
import bubble.BubbleShowType;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public class BubbleParams {
   @Nullable
   public String text;
   @Nullable
   public String subtitle;
   @Nullable
   public Drawable icon;
   /**
    * Starts at -1 from the constructor, not at the field default of 0.
    */
   public long duration;
   /**
    * Holding the activity weakly lets it be collected while these params live, so get() on this
    * reference may return null.
    */
   @Nullable
   public WeakReference<Activity> activityRef;
   /**
    * Uses bubble2.BubbleType and defaults to StickyType in the constructor; the type field below
    * is the separate bubble.BubbleType.
    */
   @NotNull
   public BubbleType policy;
   public boolean persistent;
   @NotNull
   public final BubbleShowType showType;
   @Nullable
   public BubbleContent callback;
   @Nullable
   public Integer priority;
   @Nullable
   public BubbleListener listener;
   @Nullable
   public Bundle extras;
   public boolean visible;
   /**
    * Set to 1.0 in the constructor, so a bubble is opaque unless changed.
    */
   public float alpha;
   public boolean closeable;
   public boolean autoDismiss;
   /** Where BubblePopup puts the bubble: next to anchor, on side position, offset px away. */
   @Nullable
   public View anchor;
   /**
    * Field initializers run before the constructor body, so this default and cancelable's true are
    * already in place when the constructor runs.
    */
   public int position = Gravity.BOTTOM;
   @Nullable
   public Integer offset;
   public boolean exclusive;
   public boolean cancelable = true;
   /** Whether touches on pixels with alpha below alphaThreshold pass through the bubble. */
   public boolean alphaTouch;
   /**
    * Left at 0 unless set.
    */
   public float alphaThreshold;
   @NotNull
   public bubble.BubbleType type = bubble.BubbleType.CustomType.INSTANCE;

   /** Extra fields that the bubble's log events carry. */
   @Nullable
   public Map<String, Object> reportParams;

   @Nullable
   public final Map<String, Object> getReportParams() {
      return this.reportParams;
   }

   @NotNull
   public final bubble.BubbleType getType() {
      return this.type;
   }

   @Nullable
   public final WeakReference<Activity> getActivityRef() {
      return this.activityRef;
   }

   @NotNull
   public final BubbleShowType getShowType() {
      return this.showType;
   }

   @Nullable
   public final BubbleContent getCallback() {
      return this.callback;
   }

   public final void setCallback(@Nullable BubbleContent callback) {
      this.callback = callback;
   }

   @Nullable
   public final BubbleListener getListener() {
      return this.listener;
   }

   public final boolean isPersistent() {
      return this.persistent;
   }

   /**
    * Throws at once if showType is null, since it is final and cannot be set later.
    */
   public BubbleParams(@NotNull BubbleShowType showType) {
      Intrinsics.checkNotNullParameter(showType, "showType");
      this.showType = showType;
      this.alpha = 1.0F;
      this.duration = -1L;
      this.policy = BubbleType.StickyType.INSTANCE;
   }
}
