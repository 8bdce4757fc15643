/*
 * Contract that each bubble returned by a BubbleFactory fulfils; build returns a BubbleBuilder, so
 * setup calls can be chained before show.
 */
package bubble2;

import android.app.Activity;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BubbleBuilder {
  @NotNull
  BubbleParams getParams();
  
  @NotNull
  BubbleBuilder build();
  
  void setPriority(@Nullable Integer priority);
  
  @Nullable
  View getView();
  
  @Nullable
  Activity getActivity();
  
  void release();
  
  boolean show();
}
