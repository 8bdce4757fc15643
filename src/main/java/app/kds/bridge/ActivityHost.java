/*
 * Declares three lookups a host exposes: an untyped Krn context and an Activity, either possibly
 * null, plus a launch model declared non-null.
 */
package app.kds.bridge;

import android.app.Activity;

import com.kuaishou.krn.model.LaunchModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ActivityHost {

      /**
       * 获取KrnContext
       */
      @Nullable
      Object getKrnContext();

      /**
       * 获取Activity
       */
      @Nullable
      Activity getActivity();

      /**
       * 获取LaunchModel
       */
      @NotNull
      LaunchModel getLaunchModel();

}
