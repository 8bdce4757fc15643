/*
 * React Native view group that adds nothing to its base; info window click listeners use its view
 * id as an event target.
 */
package kds.map.overlay;

import android.content.Context;

import com.facebook.react.views.view.ReactViewGroup;

import org.jetbrains.annotations.NotNull;

public final class PlaceholderView extends ReactViewGroup {
   public PlaceholderView(@NotNull Context context) {
      super(context);
   }
}
