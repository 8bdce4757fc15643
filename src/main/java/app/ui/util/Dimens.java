/*
 * Converts density-independent pixels to pixels using the display density of the app context
 * obtained from Azeroth; callers reach it as Dimens.Companion.dpToPx.
 */
package app.ui.util;

import android.content.res.Resources;

import screen.DimenUtil;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import azeroth.Azeroth;

public final class Dimens {

  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    @Keep
    public final int dpToPx(int dp) {
      // Two PatchProxy checks can each supply the answer, the first with the int argument and the
      // second with the float. PatchProxyResult.class means no answer was supplied.
      Object applyInt = PatchProxy.applyInt(Companion.class, "1", this, dp);
      if (applyInt != PatchProxyResult.class) {
        return ((Number) applyInt).intValue();
      }
      float dpValue = dp;
      Object applyFloat = PatchProxy.applyFloat(Companion.class, "2", this, dpValue);
      if (applyFloat != PatchProxyResult.class) {
        return ((Number) applyFloat).intValue();
      }
      Resources resources = Azeroth.INSTANCE.getContext().getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
      // Adding 0.5 before the int cast rounds to the nearest value for non-negative results: 3 dp
      // at density 2.75 gives 8.25 + 0.5 = 8.75, cast to 8. Negative results truncate toward zero,
      // so -3 dp at density 2 gives -5.5, cast to -5.
      return (int) ((dpValue * DimenUtil.getDisplayMetrics(resources).density) + 0.5f);
    }
  }

}
